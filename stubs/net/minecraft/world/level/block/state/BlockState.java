// Stand-in for Minecraft (not the real game): one state of a block (the block plus property values).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

import javax.annotation.Nullable;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    // Every state of one block, so setValue hands back the same instance for the same values.
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> family;

    /** The default state of a block: each property at its first possible value. */
    public BlockState(Block block, Collection<Property<?>> properties) {
        Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            defaults.put(property, property.getPossibleValues().get(0));
        }
        this.block = block;
        this.values = defaults;
        this.family = new HashMap<>();
        this.family.put(defaults, this);
    }

    private BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> family) {
        this.block = block;
        this.values = values;
        this.family = family;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean is(Block other) {
        return this.block == other;
    }

    /** BLOCKS_MOTION means "has collision"; other tags come from the block's registry holder. */
    public boolean is(TagKey<Block> tag) {
        if (tag.equals(BlockTags.BLOCKS_MOTION)) {
            return this.block.hasCollision;
        }
        return BuiltInRegistries.BLOCK.wrapAsHolder(this.block).is(tag);
    }

    public boolean isAir() {
        return this.block.properties().isAir;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(this + " has no property " + property);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException(this + " has no property " + property + " to change");
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException(value + " is not a possible value of " + property + " (block state " + this + ")");
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return this.family.computeIfAbsent(changed, v -> new BlockState(this.block, v, this.family));
    }

    public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
        return this.block.properties().isValidSpawn.test(this, level, pos, type);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return this.block instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, type) : null;
    }

    /** A player using this block with no item (the stand-in entry for a right click). */
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return this.block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    @Override
    public String toString() {
        // Property values print as a map in braces, unlike the game, which prints them in square
        // brackets.
        return this.block + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
