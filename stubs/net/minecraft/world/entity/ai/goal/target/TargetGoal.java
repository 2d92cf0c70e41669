// Stand-in for Minecraft (not the real game): base of target-choosing goals; keeps the target while it may be attacked, is in range and (if mustSee) in sight.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this(mob, mustSee);
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        // Minecraft keeps an unseen target for some ticks; here lost sight ends it at once.
        if (target == null || !mob.canAttack(target)) {
            return false;
        }
        double follow = getFollowDistance();
        return mob.distanceToSqr(target) <= follow * follow && (!mustSee || mob.hasLineOfSight(target));
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }

    protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
        // Minecraft also checks the mob's home restriction.
        return target != null && conditions.test(getServerLevel(mob), mob, target);
    }
}
