package com.talveno.creepypastacraft.common.inventory;

import com.talveno.creepypastacraft.init.MenuRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Items;

/**
 * The laptop's menu: slot 0 takes paper, slot 1 holds the printed archive. Data index 0 is the
 * print progress.
 */
public class LaptopMenu extends ProgressMenu {
    /**
     * Client side: the real contents arrive from the server, so empty stand-ins are enough.
     */
    public LaptopMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        this(containerId, inventory, new SimpleContainer(2), new SimpleContainerData(1));
    }

    public LaptopMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuRegistry.LAPTOP_MENU.get(), containerId, inventory, container, data, Items.PAPER);
        // Counts the viewer on the block entity, which opens the lid.
        container.startOpen(inventory.player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Pairs with startOpen: the lid closes once the last viewer leaves.
        this.container.stopOpen(player);
    }
}
