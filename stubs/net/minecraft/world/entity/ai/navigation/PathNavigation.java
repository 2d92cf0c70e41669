// Stand-in for Minecraft (not the real game): navigation without pathfinding; moveTo only records the destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        mob.getMoveControl().setWantedPosition(x, y, z, speed);
        // Always true here; Minecraft returns false when no path is found.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public void stop() {
    }

    public void tick() {
    }

    public boolean isStableDestination(BlockPos pos) {
        return level.getBlockState(pos.below()).is(BlockTags.BLOCKS_MOTION);
    }

    /**
     * Both ignore their argument here, unlike Minecraft.
     */
    public void setCanFloat(boolean canFloat) { }
    public void setCanOpenDoors(boolean canOpenDoors) { }
}
