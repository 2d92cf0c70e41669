// Stand-in for Minecraft (not the real game): who may be targeted (alive, visible, in range, optional selector).
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    @Nullable
    private Selector selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public TargetingConditions copy() {
        TargetingConditions copy = new TargetingConditions(isCombat);
        copy.range = range;
        copy.checkLineOfSight = checkLineOfSight;
        copy.selector = selector;
        return copy;
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions selector(@Nullable Selector selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(ServerLevel level, @Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.canBeSeenByAnyone()) {
            return false;
        }
        if (selector != null && !selector.test(target, level)) {
            return false;
        }
        if (source == null) {
            return !isCombat || target.canBeSeenAsEnemy();
        }
        // Minecraft also rejects allies and targets whose type the source cannot attack.
        if (isCombat && !source.canAttack(target)) {
            return false;
        }
        // Minecraft scales the range by the target's visibility, with a 2-block floor; here the
        // raw range is used.
        if (range > 0.0 && source.distanceToSqr(target) > range * range) {
            return false;
        }
        return !checkLineOfSight || !(source instanceof Mob mob) || mob.hasLineOfSight(target);
    }

    @FunctionalInterface
    public interface Selector {
        boolean test(LivingEntity entity, ServerLevel level);
    }
}
