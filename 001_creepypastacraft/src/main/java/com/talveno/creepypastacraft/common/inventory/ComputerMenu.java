package com.talveno.creepypastacraft.common.inventory;

import com.talveno.creepypastacraft.init.MenuRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The computer's menu: slot 0 takes gold ingots, slot 1 holds the purchased reward, then the
 * player inventory. Data index 0 is the purchase progress, from 0 to 200.
 */
public class ComputerMenu extends AbstractContainerMenu {
    public static final int PURCHASE_TIME = 200;
    // Menu slot indices: the two computer slots come first, then 27 inventory and 9 hotbar slots.
    private static final int INV_START = 2;
    private static final int INV_END = 38;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: the real contents arrive from the server, so empty stand-ins are enough.
     */
    public ComputerMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        this(containerId, inventory, new SimpleContainer(2), new SimpleContainerData(1));
    }

    public ComputerMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuRegistry.COMPUTER_MENU.get(), containerId);
        this.container = container;
        this.data = data;

        this.addSlot(new Slot(container, 0, 56, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.GOLD_INGOT);
            }
        });
        this.addSlot(new Slot(container, 1, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        this.addStandardInventorySlots(inventory, 8, 84);
        this.addDataSlots(data);
    }

    /**
     * The progress arrow's width in pixels for an arrow of the given full width.
     */
    public int getScaledProgress(int width) {
        int progress = this.data.get(0);
        return progress <= 0 ? 0 : Math.min(width, progress * width / PURCHASE_TIME);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.getSlot(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < INV_START) {
            // Computer slots go back to the inventory, hotbar first from the end.
            if (!this.moveItemStackTo(stack, INV_START, INV_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (stack.is(Items.GOLD_INGOT)) {
            if (!this.moveItemStackTo(stack, 0, 1, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        if (stack.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
