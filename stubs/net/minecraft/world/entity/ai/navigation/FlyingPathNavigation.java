// Stand-in for Minecraft (not the real game): navigation of flying mobs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** Stand-in: a spot whose own block can be stood on. */
    @Override
    public boolean isStableDestination(BlockPos pos) {
        return level.getBlockState(pos).is(BlockTags.BLOCKS_MOTION);
    }
}
