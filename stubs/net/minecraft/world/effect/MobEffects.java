// Stand-in for Minecraft (not the real game): the vanilla effects used here; damage/heal ones act on their ticks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class MobEffects {
    public static final Holder<MobEffect> SLOWNESS = plain("slowness");
    public static final Holder<MobEffect> NAUSEA = plain("nausea");
    public static final Holder<MobEffect> BLINDNESS = plain("blindness");
    public static final Holder<MobEffect> HUNGER = plain("hunger");
    public static final Holder<MobEffect> FIRE_RESISTANCE = plain("fire_resistance");
    /**
     * This effect always hurts here, while in Minecraft instant damage heals undead mobs instead.
     */
    public static final Holder<MobEffect> INSTANT_DAMAGE = Holder.direct(new MobEffect("instant_damage", true) {
        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            entity.hurtServer(level, entity.damageSources().magic(), 6 << amplifier);
            return true;
        }
    });
    public static final Holder<MobEffect> WITHER = Holder.direct(new MobEffect("wither", false) {
        @Override
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            int interval = 40 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            entity.hurtServer(level, entity.damageSources().wither(), 1.0F);
            return true;
        }
    });

    /**
     * Effects made here do nothing, while in Minecraft slowness lowers speed and hunger adds
     * exhaustion.
     */
    private static Holder<MobEffect> plain(String name) {
        return Holder.direct(new MobEffect(name, false));
    }
}
