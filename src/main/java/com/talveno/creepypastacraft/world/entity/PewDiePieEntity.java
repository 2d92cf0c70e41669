/*
 * Overrides only the sound hooks of CryoticEntity, picking voice, hurt and death lines at random
 * on each call.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Streamer with its own voice lines. It screams instead of its normal hurt sound when a monster
 * hits it.
 */
public class PewDiePieEntity extends CryoticEntity {

    public PewDiePieEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // nextInt(3) yields 0, 1 or 2, so each line has a one-in-three chance; 2 falls through to
        // default.
        return switch (this.random.nextInt(3)) {
            case 0 -> SoundRegistry.PEWDS_SAY1.get();
            case 1 -> SoundRegistry.PEWDS_SAY2.get();
            default -> SoundRegistry.PEWDS_SAY3.get();
        };
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // getEntity is the entity behind the damage, so a hit from any Monster subclass, such as
        // the night mobs that target this one, gives the scream; any other damage picks one of two
        // hurt sounds.
        if (damageSource.getEntity() instanceof Monster) {
            return SoundRegistry.PEWDS_SCARE.get();
        }
        return this.random.nextBoolean() ? SoundRegistry.PEWDS_HURT1.get() : SoundRegistry.PEWDS_HURT2.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.random.nextBoolean() ? SoundRegistry.PEWDS_DEATH1.get() : SoundRegistry.PEWDS_DEATH2.get();
    }
}
