package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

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
        return this.random.nextBoolean() ? SoundRegistry.MUTAHAR_HURT_1.get() : SoundRegistry.MUTAHAR_HURT_2.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundRegistry.MUTAHAR_DEATH.get();
    }

    public static boolean canSpawn(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return canSpawnStreamer(type, level, spawnReason, pos, random);
    }
}
