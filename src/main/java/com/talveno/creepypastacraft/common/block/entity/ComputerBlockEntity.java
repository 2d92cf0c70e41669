/*
 * Turns a gold ingot in slot 0 into a random reward in slot 1 after a fixed number of ticks,
 * exposing both slots as a Container and its progress to ComputerMenu through a one-value
 * ContainerData. The static tick advances purchaseTime on the server while canPurchase holds,
 * plays a keyboard sound on an 80-tick cadence, and calls doPurchase once
 * ProgressMenu.PROGRESS_TIME is reached; progress resets whenever the slots stop qualifying.
 * purchaseTime is saved and loaded with the items, so progress survives a reload.
 */
package com.talveno.creepypastacraft.common.block.entity;

import com.talveno.creepypastacraft.common.inventory.ComputerMenu;
import com.talveno.creepypastacraft.common.inventory.ProgressMenu;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class ComputerBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Slot 0 is the input and slot 1 the output; the fixed size of 2 matches getContainerSize.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(2, ItemStack.EMPTY);

    /**
     * Ticks of progress toward the next purchase, mirrored through data so the menu can show it.
     */
    public int purchaseTime;

    /**
     * Not saved, so it starts at 0 after a reload and the first qualifying tick plays the sound.
     */
    private int soundCooldown = 0;


    public ComputerBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityRegistry.COMPUTER_BE.get(), pos, blockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ComputerBlockEntity blockEntity) {
        // Only the server advances progress and rolls rewards, so clients never produce items of
        // their own.
        if (!level.isClientSide()) {
            if (blockEntity.canPurchase()) {
                blockEntity.purchaseTime++;

                // Decrementing before the check means a cooldown of 0 plays at once; after it is
                // set to 80, the sound repeats every 80 ticks of progress.
                if (blockEntity.soundCooldown > 0) {
                    blockEntity.soundCooldown--;
                }
                if (blockEntity.soundCooldown <= 0) {

                    level.playSound(null, pos, SoundRegistry.KEYBOARD_COMPUTER.get(), SoundSource.BLOCKS, 0.6f, 1.0f);
                    blockEntity.soundCooldown = 80;
                }

                if (blockEntity.purchaseTime >= ProgressMenu.PROGRESS_TIME) {
                    blockEntity.purchaseTime = 0;
                    // Resetting the cooldown makes the next purchase cycle open with a sound.
                    blockEntity.soundCooldown = 0;

                    blockEntity.doPurchase();
                    // Marks the block dirty so the new slot contents get saved.
                    setChanged(level, pos, state);
                }
            } else {
                // Progress does not pause: taking out the ingot or leaving an item in the output
                // discards all accumulated ticks.
                blockEntity.purchaseTime = 0;
                blockEntity.soundCooldown = 0;
            }
        }
    }

    private boolean canPurchase() {
        ItemStack input = this.items.get(0);
        // A stack of any size qualifies; one ingot is consumed per purchase.
        if (input.isEmpty() || !input.is(Items.GOLD_INGOT)) {
            return false;
        }

        ItemStack output = this.items.get(1);
        // Requires an empty output, because doPurchase replaces slot 1 instead of stacking onto
        // it.
        return output.isEmpty();
    }

    private void doPurchase() {
        // Rechecked so a direct call cannot overwrite an occupied output slot.
        if (this.canPurchase()) {
            ItemStack input = this.items.get(0);
            ItemStack resultStack;

            // Roll 1-100: 1-10 gives RECORD_LAVENDER (10%), 11-20 a wither skeleton skull (10%),
            // 21-50 TAB_CPC (30%), and 51-100 (50%) goes to a second roll.
            int chance = level.getRandom().nextInt(100) + 1;
            if (chance <= 10) {
                resultStack = new ItemStack(ItemRegistry.RECORD_LAVENDER.get());
            } else if (chance <= 20) {
                resultStack = new ItemStack(Items.WITHER_SKELETON_SKULL);
            } else if (chance <= 50) {
                resultStack = new ItemStack(ItemRegistry.TAB_CPC.get());
            } else {
                // Second roll 0-9 within that 50%: 0-5 gives TEDDY (30% overall), 6-8 STEPHANO
                // (15%), and 9 DIAPER (5%).
                int subChance = level.getRandom().nextInt(10);
                if (subChance < 6) {
                    resultStack = new ItemStack(ItemRegistry.TEDDY.get());
                } else if (subChance < 9) {
                    resultStack = new ItemStack(ItemRegistry.STEPHANO.get());
                } else {
                    resultStack = new ItemStack(ItemRegistry.DIAPER.get());
                }
            }

            // Shrinks the input in place; when the last ingot is used the slot empties and
            // canPurchase fails on the next tick.
            input.shrink(1);
            this.items.set(1, resultStack);
        }
    }

    @Override
    public int getContainerSize() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return this.items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = ContainerHelper.removeItem(this.items, slot, amount);
        if (!stack.isEmpty()) this.setChanged();

        return stack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(this.items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        // The stored stack is the same object being clamped, so the slot ends up holding at most
        // getMaxStackSize items.
        if (stack.getCount() > this.getMaxStackSize()) {
            stack.setCount(this.getMaxStackSize());
        }
        this.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // NonNullList.clear resets every entry to ItemStack.EMPTY rather than shrinking the list,
        // so both slots remain addressable.
        this.items.clear();
        this.setChanged();
    }

    @Override
    public Component getDisplayName() {
        return Component.empty();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Passes the live data object so the menu can track purchaseTime.
        return new ComputerMenu(containerId, inventory, this, this.data);
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        ContainerHelper.loadAllItems(tag, items);
        this.purchaseTime = tag.getIntOr("PurchaseTime", 0);
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
        tag.putInt("PurchaseTime", this.purchaseTime);
    }

    /**
     * Index 0 reads and writes purchaseTime; any other index reads 0 and ignores writes, and
     * getCount reports a single value.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return index == 0 ? purchaseTime : 0;
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) {
                purchaseTime = value;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    };
}
