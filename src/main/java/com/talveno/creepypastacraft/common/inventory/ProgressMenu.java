package com.talveno.creepypastacraft.common.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The laptop's and the computer's menu: slot 0 takes the input item, slot 1 holds the result, then
 * the player inventory. Data index 0 is the progress, from 0 to 200.
 */
public abstract class ProgressMenu extends AbstractContainerMenu {
    public static final int PROGRESS_TIME = 200;
    // Menu slot indices: the two block slots come first, then 27 inventory and 9 hotbar slots.
    private static final int INV_START = 2;
    private static final int INV_END = 38;

    protected final Container container;
    private final ContainerData data;
    private final Item input;

    protected ProgressMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, ContainerData data, Item input) {
        super(type, containerId);
        this.container = container;
        this.data = data;
        this.input = input;

        this.addSlot(new Slot(container, 0, 56, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(input);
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
        return progress <= 0 ? 0 : Math.min(width, progress * width / PROGRESS_TIME);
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
            // Block slots go back to the inventory, hotbar first from the end.
            if (!this.moveItemStackTo(stack, INV_START, INV_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (stack.is(this.input)) {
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
