// Stand-in for Minecraft (not the real game): find the nearest valid block in range and walk to it (no start delay, no random).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int tryTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;
    protected int verticalSearchStart;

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
        return tryTicks >= -1200 && tryTicks <= 1200 && isValidTarget(mob.level(), blockPos);
    }

    @Override
    public void start() {
        moveMobToBlock();
        tryTicks = 0;
    }

    protected void moveMobToBlock() {
        mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speedModifier);
    }

    public double acceptedDistance() {
        return 1.0;
    }

    protected BlockPos getMoveToTarget() {
        return blockPos.above();
    }

    @Override
    public void tick() {
        BlockPos target = getMoveToTarget();
        double dx = target.getX() + 0.5 - mob.getX(), dy = target.getY() + 0.5 - mob.getY(), dz = target.getZ() + 0.5 - mob.getZ();
        double accepted = acceptedDistance();
        if (dx * dx + dy * dy + dz * dz >= accepted * accepted) {
            reachedTarget = false;
            tryTicks++;
            if (tryTicks % 40 == 0) {
                moveMobToBlock();
            }
        } else {
            reachedTarget = true;
            tryTicks--;
        }
    }

    /** Scans searchRange around the mob horizontally and verticalSearchStart..verticalSearchRange vertically (both signs). */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos best = null;
        long bestDistance = Long.MAX_VALUE;
        for (int dy = verticalSearchStart; dy <= verticalSearchRange; dy++) {
            for (int sign : dy == 0 ? new int[]{1} : new int[]{1, -1}) {
                for (int dx = -searchRange; dx <= searchRange; dx++) {
                    for (int dz = -searchRange; dz <= searchRange; dz++) {
                        long distance = (long) dx * dx + (long) dy * dy + (long) dz * dz;
                        if (distance >= bestDistance) {
                            continue;
                        }
                        BlockPos pos = origin.offset(dx, dy * sign - 1, dz);
                        if (isValidTarget(mob.level(), pos)) {
                            best = pos;
                            bestDistance = distance;
                        }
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
