// Stand-in for Minecraft (not the real game): a menu's slots and shared data (no clicking, no syncing).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import javax.annotation.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();

    /**
     * Both arguments are dropped here; Minecraft keeps them as the menu's type and its public
     * containerId.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
    }

    protected Slot addSlot(Slot slot) {
        // Minecraft also gives the slot its index in the menu; Slot here has no index.
        this.slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        this.data.add(data);
    }

    /** 27 main inventory slots (inventory slots 9-35) from (x, y), then the 9 hotbar slots 58 pixels lower. */
    protected void addStandardInventorySlots(Container inventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(inventory, column + row * 9 + 9, x + column * 18, y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(inventory, column, x + column * 18, y + 58));
        }
    }

    public Slot getSlot(int index) {
        return this.slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Empty here; when a server player's menu closes, Minecraft puts the stack held on the cursor
     * into the inventory or drops it.
     */
    public void removed(Player player) {
    }

    /**
     * Moves the stack into slots [start, end): first tops up stacks of the same item, then fills empty
     * slots that accept it. Returns whether anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = this.slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int limit = slot.getMaxStackSize(target);
                    int total = target.getCount() + stack.getCount();
                    if (total <= limit) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < limit) {
                        stack.shrink(limit - target.getCount());
                        target.setCount(limit);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = this.slots.get(i);
                if (!slot.hasItem() && slot.mayPlace(stack)) {
                    int limit = slot.getMaxStackSize(stack);
                    slot.set(stack.split(Math.min(stack.getCount(), limit)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
