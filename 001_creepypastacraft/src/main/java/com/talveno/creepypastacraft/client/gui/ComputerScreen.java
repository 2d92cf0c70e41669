package com.talveno.creepypastacraft.client.gui;

import com.talveno.creepypastacraft.common.inventory.ComputerMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The computer's window: gold ingot slot, purchased reward slot, the player inventory and a progress
 * arrow between the two slots.
 */
public class ComputerScreen extends AbstractContainerScreen<ComputerMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("creepypastacraft",
            "textures/gui/computer.png");

    public ComputerScreen(ComputerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // The 176x166 panel holds the slot frames; the slots themselves sit at (56,35) and (116,35).
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
        // The 24-pixel arrow grows left to right with the purchase progress (data 0, out of 200).
        int arrow = this.menu.getScaledProgress(24);
        if (arrow > 0) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos + 79, this.topPos + 34, 176, 14, arrow, 16, 256, 256);
        }
    }
}
