// Stand-in for Minecraft (not the real game): while in water, rise at a steady 0.1 block per tick.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return mob.isInWater();
    }

    @Override
    public void tick() {
        Vec3 motion = mob.getDeltaMovement();
        mob.setDeltaMovement(new Vec3(motion.x, 0.1, motion.z));
    }
}
