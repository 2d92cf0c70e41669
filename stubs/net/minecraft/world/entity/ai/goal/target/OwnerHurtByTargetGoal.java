// Stand-in for Minecraft (not the real game): a tamed mob targets whoever hurt its owner (OwnerHurtTargetGoal: whatever the owner hurt).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp = -1;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (!tameAnimal.isTame() || tameAnimal.isOrderedToSit()) {
            return false;
        }
        LivingEntity owner = tameAnimal.getOwner();
        if (owner == null) {
            return false;
        }
        ownerLastHurtBy = foe(owner);
        return foeTimestamp(owner) != timestamp
                && canAttack(ownerLastHurtBy, TargetingConditions.forCombat())
                && tameAnimal.wantsToAttack(ownerLastHurtBy, owner);
    }

    @Override
    public void start() {
        mob.setTarget(ownerLastHurtBy);
        LivingEntity owner = tameAnimal.getOwner();
        if (owner != null) {
            timestamp = foeTimestamp(owner);
        }
        super.start();
    }

    /** The mob this goal sets as the target. */
    protected LivingEntity foe(LivingEntity owner) {
        return owner.getLastHurtByMob();
    }

    /**
     * Minecraft has no foe and foeTimestamp hooks; its OwnerHurtTargetGoal is a separate
     * TargetGoal, not a subclass of this one.
     */
    protected int foeTimestamp(LivingEntity owner) {
        return owner.getLastHurtByMobTimestamp();
    }
}
