/*
 * Settings screen with three buttons that switch the Strider, Eyeless Jack and Jane models between
 * "OLD" and "NEW", and a DONE button that returns to the screen it was opened from. Each toggle
 * flips a cached boolean in Config, copies it into the matching config value and saves the spec,
 * so the file on disk follows every click. Rendering draws a gradient backdrop, a scaled title,
 * row labels lined up with the buttons and two horror icons, then the widgets.
 */
package com.talveno.creepypastacraft.client;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.init.ItemRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class ModConfigScreen extends Screen {
    /**
     * Screen that DONE switches back to.
     */
    private final Screen lastScreen;

    public ModConfigScreen(Screen lastScreen) {
        super(Component.literal("CreepyPasta Settings"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        int bWidth = 100;
        int centerX = this.width / 2;
        // Rows are laid out from 40 pixels above the vertical centre. With height 240, startY is
        // 80, so the toggles sit at y 80, 105 and 130 and DONE at 170; buttons start at centerX +
        // 10, leaving the left side for the labels.
        int startY = this.height / 2 - 40;

        // Botones para alternar modelos
        addRenderableWidget(Button.builder(modelState(Config.striderNew), b -> {
            // The order matters: flip the cached field, mirror it into the config value, relabel
            // the button from the new value, then write the spec to disk. Skipping the set() call
            // would let the saved file disagree with the cached field.
            Config.striderNew = !Config.striderNew;
            Config.STRIDER_NEW.set(Config.striderNew);
            b.setMessage(modelState(Config.striderNew));
            Config.SPEC.save();
        }).pos(centerX + 10, startY).size(bWidth, 20).build());

        // Same toggle sequence for the Eyeless Jack model flag.
        addRenderableWidget(Button.builder(modelState(Config.eyelessNew), b -> {
            Config.eyelessNew = !Config.eyelessNew;
            Config.EYELESS_NEW.set(Config.eyelessNew);
            b.setMessage(modelState(Config.eyelessNew));
            Config.SPEC.save();
        }).pos(centerX + 10, startY + 25).size(bWidth, 20).build());

        // Same toggle sequence for the Jane model flag.
        addRenderableWidget(Button.builder(modelState(Config.janeNew), b -> {
            Config.janeNew = !Config.janeNew;
            Config.JANE_NEW.set(Config.janeNew);
            b.setMessage(modelState(Config.janeNew));
            Config.SPEC.save();
        }).pos(centerX + 10, startY + 50).size(bWidth, 20).build());

        // Botón para salir
        addRenderableWidget(Button.builder(Component.literal("DONE"), b -> this.minecraft.gui.setScreen(lastScreen))
                .pos(centerX - 80, startY + 90).size(160, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Alpha 0xEE keeps the gradient slightly translucent, fading from black at the top to a
        // dark red at the bottom.
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xEE000000, 0xEE330000);
        guiGraphics.pose().pushMatrix();
        // At 2x scale every coordinate is doubled, so x (width / 2) / 2 lands at the real screen
        // centre and y 10 draws at y 20. The push and pop keep the scale from reaching the text
        // drawn afterwards.
        guiGraphics.pose().scale(2.0f, 2.0f);
        guiGraphics.centeredText(this.font, Component.literal("CREEPYPASTACRAFT")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), (this.width / 2) / 2, 10, 0xFFFFFFFF);
        guiGraphics.pose().popMatrix();

        int centerX = this.width / 2;
        int startY = this.height / 2 - 40;

        // The label y values are button y + 6, placing the text roughly mid-height in each
        // 20-pixel row.
        guiGraphics.text(this.font, "Strider Model:", centerX - 120, startY + 6, 0xFFFFFFFF);
        guiGraphics.text(this.font, "Eyeless Jack Model:", centerX - 120, startY + 31, 0xFFFFFFFF);
        guiGraphics.text(this.font, "Jane The Killer Model:", centerX - 120, startY + 56, 0xFFFFFFFF);

        // With no world loaded, the icon is blitted straight from its 16 by 16 texture. Inside a
        // world, the HORROR item stack is rendered instead. Either way, icons sit at centerX - 140
        // and centerX + 120, flanking the title at y 20.
        if (this.minecraft.level == null) {
            Identifier icon = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/item/horror.png");
            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, icon, centerX - 140, 20, 0, 0, 16, 16, 16, 16);
            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, icon, centerX + 120, 20, 0, 0, 16, 16, 16, 16);
        } else {
            ItemStack horrorStack = new ItemStack(ItemRegistry.HORROR.get());
            guiGraphics.fakeItem(horrorStack, centerX - 140, 20);
            guiGraphics.fakeItem(horrorStack, centerX + 120, 20);
        }

        guiGraphics.text(this.font, Component.literal("V5.4.1").withStyle(ChatFormatting.DARK_GRAY), this.width - 110, this.height - 15, 0xFFFFFFFF);

        // This override draws everything itself, so this loop is what puts the buttons on screen,
        // after the gradient so they sit on top.
        for (Renderable renderable : this.renderables) {
            renderable.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * As a result, the gradient drawn in extractRenderState is the only backdrop.
     */
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Esto anula el fondo por defecto de Minecraft
    }

    /**
     * Used both for the initial button text and for the relabel after each toggle: true gives
     * green "NEW" and false gives yellow "OLD".
     */
    private static Component modelState(boolean enabled) {
        return Component.literal(enabled ? "NEW" : "OLD")
                .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.YELLOW);
    }
}
