// Stand-in for Minecraft (not the real game): pick the closest matching block near the mob and head for it while it still matches.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected BlockPos blockPos = BlockPos.ZERO;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return findNearestBlock();
    }

    @Override
    public boolean canContinueToUse() {
        return isValidTarget(mob.level(), blockPos);
    }

    @Override
    public void start() {
        moveMobToBlock();
    }

    protected void moveMobToBlock() {
        mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5, speedModifier);
    }

    /** How close counts as arrived; subclasses read it. */
    public double acceptedDistance() {
        return 1.0;
    }

    /** Keeps heading for the block until within acceptedDistance; what to do there is the subclass's tick. */
    @Override
    public void tick() {
        double near = acceptedDistance();
        if (mob.distanceToSqr(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5) > near * near) {
            moveMobToBlock();
        }
    }

    /** The matching block closest to the mob, searchRange blocks out sideways and verticalSearchRange up or down. */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int dx = -searchRange; dx <= searchRange; dx++) {
            for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    int distance = dx * dx + dy * dy + dz * dz;
                    if (distance < bestDistance && isValidTarget(mob.level(), origin.offset(dx, dy, dz))) {
                        best = origin.offset(dx, dy, dz);
                        bestDistance = distance;
                    }
                }
            }
        }
        if (best != null) {
            blockPos = best;
        }
        return best != null;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
