package com.talveno.creepypastacraft.client.gui;

import com.talveno.creepypastacraft.common.inventory.LaptopMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The laptop's window: paper slot, printed archive slot, the player inventory and a progress arrow.
 */
public class LaptopScreen extends ProgressScreen<LaptopMenu> {
    public LaptopScreen(LaptopMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "textures/gui/laptop.png");
    }
}
