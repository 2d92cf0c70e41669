// Stand-in for Minecraft (not the real game): the placement types used here.
package net.minecraft.world.entity;

import net.minecraft.tags.BlockTags;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    /** Stand-in: a motion-blocking block below and none at the position. */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos.below()).is(BlockTags.BLOCKS_MOTION)
            && !level.getBlockState(pos).is(BlockTags.BLOCKS_MOTION);
}
