/*
 * Prints a random archive item from paper in slot 0 into slot 1, and animates a chest-like lid.
 * The static tick first moves the lid toward open or closed, on both client and server, according
 * to numUsingPlayers, which startOpen and stopOpen update and broadcast as a block event that
 * triggerEvent applies. On the server it then advances standardPrintTime while canPrint holds,
 * plays a keyboard sound every 80 ticks, and calls printItem at ProgressMenu.PROGRESS_TIME.
 * LaptopMenu reads standardPrintTime through the one-value ContainerData, and getOpenNess gives
 * the interpolated lid angle for rendering.
 */
package com.talveno.creepypastacraft.common.block.entity;

import com.talveno.creepypastacraft.common.inventory.LaptopMenu;
import com.talveno.creepypastacraft.common.inventory.ProgressMenu;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class LaptopBlockEntity extends BlockEntity implements Container, MenuProvider
{
	/**
	 * Slot 0 takes paper; slot 1 receives the printed item.
	 */
	private NonNullList<ItemStack> items = NonNullList.withSize(2, ItemStack.EMPTY);

	public int printTime;
	/**
	 * Ticks of printing progress; reset to 0 on completion or whenever the slots stop qualifying.
	 */
	public int standardPrintTime;

	/**
	 * Not persisted, so after a reload the first qualifying tick plays the sound at once.
	 */
	private int soundCooldown = 0;

	// Chest stuff
	public float lidAngle;
	/**
	 * lidAngle runs from 0 (closed) to 1 (open); prevLidAngle holds the previous tick's value so
	 * getOpenNess can interpolate between ticks.
	 */
	public float prevLidAngle;
	/**
	 * Count of non-spectator players with the menu open, kept in step on each side by block event
	 * id 1.
	 */
	public int numUsingPlayers;

	public LaptopBlockEntity(BlockPos pos, BlockState blockState)
	{
		super(BlockEntityRegistry.LAPTOP_BE.get(), pos, blockState);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, LaptopBlockEntity blockEntity)
	{
        // Chest stuff
        blockEntity.prevLidAngle = blockEntity.lidAngle;
        // While opening, each tick adds 0.1, so a closed lid is fully open after 10 ticks, capped
        // at 1.
        if (blockEntity.numUsingPlayers > 0 && blockEntity.lidAngle < 1.0f) {
            // The open sound plays only on the first step out of fully closed, not on every tick.
            if (blockEntity.lidAngle == 0.0f) {

                level.playSound(null, pos, SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.5f, level.getRandom().nextFloat() * 0.1f + 0.9f);
            }
            blockEntity.lidAngle = Math.min(1, blockEntity.lidAngle + 0.1f);
        } else if (blockEntity.numUsingPlayers <= 0 && blockEntity.lidAngle > 0.0f) {
            float previousAngle = blockEntity.lidAngle;
            blockEntity.lidAngle = Math.max(0, blockEntity.lidAngle - 0.1f);
            // Fires only on the step that takes the angle from at least 0.5 to below it, so the
            // close sound plays midway through closing rather than at the end.
            if (blockEntity.lidAngle < 0.5f && previousAngle >= 0.5f) {

                level.playSound(null, pos, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 0.5f, level.getRandom().nextFloat() * 0.1f + 0.9f);
            }
        }

		// Printing runs only on the server; the lid code above runs on both sides so clients
		// animate it as well.
		if (!level.isClientSide())
		{
			if (blockEntity.canPrint())
			{
				blockEntity.standardPrintTime++;

				if (blockEntity.soundCooldown > 0)
				{
					blockEntity.soundCooldown--;
				}
				if (blockEntity.soundCooldown <= 0)
				{

					level.playSound(null, pos, SoundRegistry.KEYBOARD_COMPUTER.get(), SoundSource.BLOCKS, 0.6f, 1.0f);
					blockEntity.soundCooldown = 80;
				}

				if (blockEntity.standardPrintTime >= ProgressMenu.PROGRESS_TIME)
				{
					blockEntity.standardPrintTime = 0;
					// Resetting the cooldown makes the next print open with a sound.
					blockEntity.soundCooldown = 0;

					blockEntity.printItem();
					// Marks the block dirty so the printed item and emptied input get saved.
					setChanged(level, pos, state);
				}
			}
			else
			{
				// Any break in qualifying input discards all accumulated progress.
				blockEntity.standardPrintTime = 0;
				blockEntity.soundCooldown = 0;
			}
		}
	}

	private boolean canPrint()
	{
		ItemStack input = this.items.get(0);
		// A stack of any size qualifies; one sheet is used per print.
		if (input.isEmpty() || input.getItem() != Items.PAPER)
		{
			return false;
		}

		ItemStack output = this.items.get(1);
		// Requires an empty output, because printItem replaces slot 1 instead of stacking onto it.
		return output.isEmpty();
	}

	private void printItem()
	{
		if (this.canPrint())
		{
			ItemStack input = this.items.get(0);
			// Uniform pick: each of the 11 entries has a 1 in 11 chance.
			int randomIndex = level.getRandom().nextInt(POSSIBLE_ARCHIVES.length);
			Item randomArchiveItem = POSSIBLE_ARCHIVES[randomIndex].get();
			ItemStack result = new ItemStack(randomArchiveItem);
			this.items.set(1, result);
			// The output is set before the input shrinks; once the last sheet is used, canPrint
			// fails until more paper arrives.
			input.shrink(1);
		}
	}

	/**
	 * Suppliers are resolved only at print time, so registry lookups happen when an item is
	 * chosen, not when the block entity is built.
	 */
	private final Supplier<Item>[] POSSIBLE_ARCHIVES = new Supplier[]{
			ItemRegistry.ARCHIVE_JEFF,
			ItemRegistry.ARCHIVE_JANE,
			ItemRegistry.ARCHIVE_JACK,
			ItemRegistry.ARCHIVE_RAKE,
			ItemRegistry.ARCHIVE_SMILE,
			ItemRegistry.ARCHIVE_SEED,
			ItemRegistry.ARCHIVE_MOTHMAN,
			ItemRegistry.ARCHIVE_SQUIDWARD,
			ItemRegistry.ARCHIVE_STRIDER,
			ItemRegistry.ARCHIVE_SLENDERMAN,
			ItemRegistry.SMILE
	};


	// Chest stuff
	public void startOpen(Player player) {
		// Spectators are skipped, so they neither open the lid nor keep it open.
		if (!player.isSpectator()) {
			++this.numUsingPlayers;
			// Sends the new count as event id 1; triggerEvent on each receiving side copies it
			// into numUsingPlayers.
			this.level.blockEvent(this.worldPosition, this.getBlockState().getBlock(), 1, this.numUsingPlayers);
		}
	}

	public void stopOpen(Player player) {
		if (!player.isSpectator()) {
			--this.numUsingPlayers;
			this.level.blockEvent(this.worldPosition, this.getBlockState().getBlock(), 1, this.numUsingPlayers);
		}
	}

	@Override
	public boolean triggerEvent(int id, int type) {
		// Only id 1 is handled here; other ids fall back to the BlockEntity default.
		if (id == 1) {
			// Overwrites rather than increments, so the receiver's count matches the sender's.
			this.numUsingPlayers = type;
			return true;
		} else {
			return super.triggerEvent(id, type);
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
		// Every slot becomes ItemStack.EMPTY while the list keeps its two entries.
		this.items.clear();
		this.setChanged();
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Laptop");
	}

	@Nullable
	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		// Passes the live data object so the menu can track standardPrintTime.
		return new LaptopMenu(containerId, inventory, this, this.data);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		ContainerHelper.loadAllItems(input, items);
		this.printTime = input.getIntOr("PrintTime", 0);
		this.standardPrintTime = input.getIntOr("StandardPrintTime", 0);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		ContainerHelper.saveAllItems(output, items);
		output.putInt("PrintTime", this.printTime);
		output.putInt("StandardPrintTime", this.standardPrintTime);
	}

	/**
	 * Index 0 reads and writes standardPrintTime; any other index reads 0 and ignores writes.
	 */
	protected final ContainerData data = new ContainerData() {
		@Override
		public int get(int index) {
			return index == 0 ? standardPrintTime : 0;
		}

		@Override
		public void set(int index, int value) {
			if (index == 0) {
				standardPrintTime = value;
			}
		}

		@Override
		public int getCount() {
			return 1;
		}
	};

	public float getOpenNess(float partialTicks) {
		// Blends the previous and current tick, e.g. prev 0.3, current 0.4 and partialTicks 0.5
		// give 0.35.
		return Mth.lerp(partialTicks, this.prevLidAngle, this.lidAngle);
	}
}
