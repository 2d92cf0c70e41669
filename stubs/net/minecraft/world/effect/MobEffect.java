// Stand-in for Minecraft (not the real game): a status effect kind.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final String name;
    private final boolean instantenous;

    public MobEffect(String name, boolean instantenous) {
        this.name = name;
        this.instantenous = instantenous;
    }

    /** Instant effects act once; lasting ones only where an override says so. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return instantenous && duration >= 1;
    }

    /** Returns false to end the effect early. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
