package com.talveno.creepypastacraft.common.inventory;

import com.talveno.creepypastacraft.init.MenuRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Items;

/**
 * The computer's menu: slot 0 takes gold ingots, slot 1 holds the purchased reward. Data index 0
 * is the purchase progress.
 */
public class ComputerMenu extends ProgressMenu {
    /**
     * Client side: the real contents arrive from the server, so empty stand-ins are enough.
     */
    public ComputerMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        this(containerId, inventory, new SimpleContainer(2), new SimpleContainerData(1));
    }

    public ComputerMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuRegistry.COMPUTER_MENU.get(), containerId, inventory, container, data, Items.GOLD_INGOT);
    }
}
