// Stand-in for Minecraft (not the real game): a tamed mob targets whatever its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal);
    }

    @Override
    protected LivingEntity foe(LivingEntity owner) {
        return owner.getLastHurtMob();
    }

    @Override
    protected int foeTimestamp(LivingEntity owner) {
        return owner.getLastHurtMobTimestamp();
    }
}
