// Stand-in for Minecraft (not the real game): head for the target and hit it whenever it is in reach, with a short rest between hits.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    /** Stand-in: ticks to wait after a hit before the next one. */
    private static final int REST_TICKS = 15;

    protected final PathfinderMob mob;
    private final double speedModifier;
    private int rest;

    /** followingTargetEvenIfNotSeen is not used here: the goal runs while the target lives. */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        mob.setAggressive(true);
        rest = 0;
    }

    @Override
    public void stop() {
        mob.setAggressive(false);
        mob.getNavigation().stop();
    }

    /** Looks at and heads for the target; swings and hits when it is in reach and the rest is over. */
    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) {
            return;
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        mob.getNavigation().moveTo(target, speedModifier);
        if (rest > 0) {
            rest--;
        } else if (mob.isWithinMeleeAttackRange(target)) {
            rest = REST_TICKS;
            mob.swing(InteractionHand.MAIN_HAND);
            mob.doHurtTarget(getServerLevel(mob), target);
        }
    }
}
