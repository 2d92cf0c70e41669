/*
 * Defines the laptop block. Its state carries a horizontal facing set at placement, it creates a
 * LaptopBlockEntity at each placement and ticks it on client and server alike, and using it
 * without an item opens the block entity's menu on the server.
 */
package com.talveno.creepypastacraft.common.block;

import com.talveno.creepypastacraft.common.block.entity.LaptopBlockEntity;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The laptop: faces the player who placed it, prints archives through its block entity and opens
 * the laptop menu when used.
 */
public class LaptopBlock extends BaseEntityBlock {
    // Read by LaptopBlockEntityRenderer to turn the model.
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public LaptopBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the facing for any state built without a placement context.
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or the setValue calls in the constructor and at placement
        // would fail on an unknown property.
        builder.add(FACING);
    }

    /**
     * Example: a player looking east gets EAST as the horizontal direction, so the laptop is
     * placed facing WEST, toward them.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The screen looks back at the placer.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity at its position.
        return new LaptopBlockEntity(pos, state);
    }

    /**
     * Ticks on both sides: the lid animates everywhere, printing runs only on the server.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Unlike ComputerBlock there is no isClientSide check, so the ticker is returned on both
        // sides, and any server-only work is left to LaptopBlockEntity.tick to gate.
        return createTickerHelper(type, BlockEntityRegistry.LAPTOP_BE.get(), LaptopBlockEntity::tick);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu, and only when the block entity at pos really is a
        // laptop; otherwise nothing happens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof LaptopBlockEntity laptop) {
            player.openMenu(laptop);
        }
        // SUCCESS is returned on both sides even when no menu opened.
        return InteractionResult.SUCCESS;
    }
}
