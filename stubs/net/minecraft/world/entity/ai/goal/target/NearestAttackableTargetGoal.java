// Stand-in for Minecraft (not the real game): targets the nearest valid entity of a class within FOLLOW_RANGE (checked every tick, no random interval).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, TargetingConditions.Selector selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            @Nullable TargetingConditions.Selector selector) {
        // TargetGoal drops mustReach here; Minecraft uses it to require a reachable path to the
        // target.
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.setFlags(EnumSet.of(Flag.TARGET));
        this.targetConditions = TargetingConditions.forCombat().selector(selector);
    }

    @Override
    public boolean canUse() {
        findTarget();
        return target != null;
    }

    protected AABB getTargetSearchArea(double distance) {
        // Minecraft grows the box only 4 blocks vertically; this stub grows it by the distance on
        // every axis.
        return mob.getBoundingBox().inflate(distance);
    }

    protected void findTarget() {
        TargetingConditions conditions = targetConditions.copy().range(getFollowDistance());
        List<? extends LivingEntity> candidates = targetType == Player.class || Player.class.isAssignableFrom(targetType)
                ? mob.level().players().stream().filter(targetType::isInstance).toList()
                : mob.level().getEntitiesOfClass(targetType, getTargetSearchArea(getFollowDistance()), e -> true);
        target = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity candidate : candidates) {
            double distance = mob.distanceToSqr(candidate);
            if (distance < best && conditions.test(getServerLevel(mob), mob, candidate)) {
                best = distance;
                target = candidate;
            }
        }
    }

    @Override
    public void start() {
        mob.setTarget(target);
        super.start();
    }
}
