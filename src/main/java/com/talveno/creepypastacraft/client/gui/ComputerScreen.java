package com.talveno.creepypastacraft.client.gui;

import com.talveno.creepypastacraft.common.inventory.ComputerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The computer's window: gold ingot slot, purchased reward slot, the player inventory and a progress arrow.
 */
public class ComputerScreen extends ProgressScreen<ComputerMenu> {
    public ComputerScreen(ComputerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "textures/gui/computer.png");
    }
}
