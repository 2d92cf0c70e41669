/*
 * Swaps in Mutahar voice lines over CryoticEntity's behavior: one fixed ambient sound, one fixed
 * death sound, and a hurt sound chosen fresh on each hit.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Streamer that differs from Cryotic only in its sounds.
 */
public class MutaharEntity extends CryoticEntity {

    public MutaharEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundRegistry.MUTAHAR_VOICE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // nextBoolean gives each of the two hurt sounds an even chance on every hit, whatever the
        // damage source.
        return this.random.nextBoolean() ? SoundRegistry.MUTAHAR_HURT_1.get() : SoundRegistry.MUTAHAR_HURT_2.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundRegistry.MUTAHAR_DEATH.get();
    }
}
