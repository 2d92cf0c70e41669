package com.talveno.creepypastacraft.client.gui;

import com.talveno.creepypastacraft.common.inventory.ProgressMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The laptop's and the computer's window: input slot, result slot, the player inventory and a
 * progress arrow between the two slots.
 */
public abstract class ProgressScreen<M extends ProgressMenu> extends AbstractContainerScreen<M> {
    private final Identifier texture;

    protected ProgressScreen(M menu, Inventory playerInventory, Component title, String texture) {
        super(menu, playerInventory, title);
        this.texture = Identifier.fromNamespaceAndPath("creepypastacraft", texture);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // The 176x166 panel holds the slot frames; the slots themselves sit at (56,35) and (116,35).
        graphics.blit(RenderPipelines.GUI_TEXTURED, this.texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
        // The 24-pixel arrow grows left to right with the progress (data 0, out of 200).
        int arrow = this.menu.getScaledProgress(24);
        if (arrow > 0) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, this.texture, this.leftPos + 79, this.topPos + 34, 176, 14, arrow, 16, 256, 256);
        }
    }
}
