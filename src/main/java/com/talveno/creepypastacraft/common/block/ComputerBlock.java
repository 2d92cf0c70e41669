/*
 * Defines the computer block, which creates a ComputerBlockEntity wherever it is placed, ticks it
 * only on the server, and opens that block entity's menu when a player uses it without an item.
 * The block entity serves as both the ticker target and the menu provider.
 */
package com.talveno.creepypastacraft.common.block;

import com.talveno.creepypastacraft.common.block.entity.ComputerBlockEntity;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The computer: turns gold ingots into rewards through its block entity and opens the computer
 * menu when used.
 */
public class ComputerBlock extends BaseEntityBlock {

    public ComputerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity at its position.
        return new ComputerBlockEntity(pos, state);
    }

    /**
     * Purchases run on the server only, so clients get no ticker.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper gives null unless the type is the registered COMPUTER_BE, so the tick
        // only ever runs for computer block entities.
        return level.isClientSide() ? null : createTickerHelper(type, BlockEntityRegistry.COMPUTER_BE.get(), ComputerBlockEntity::tick);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The instanceof check leaves the menu closed when the block entity at pos is missing or
        // of another type; the client never opens it here.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ComputerBlockEntity computer) {
            player.openMenu(computer);
        }
        // SUCCESS is returned on both sides even when no menu opened, so the use counts as
        // handled.
        return InteractionResult.SUCCESS;
    }
}
