package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.init.EntityRegistry;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Placed by the Mothman egg item. When its hatch time runs out on the server it turns into a baby
 * Mothman, which is the only way one appears.
 */
public class MothmanEggEntity extends Entity {

    /** 3600 ticks is 3 minutes. */
    public static final int DEFAULT_HATCH_TIME = 3600;

    private int hatchTime = DEFAULT_HATCH_TIME;

    public MothmanEggEntity(EntityType<? extends MothmanEggEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level() instanceof ServerLevel serverLevel && --this.hatchTime <= 0) {
            this.hatch(serverLevel);
        }
    }

    private void hatch(ServerLevel level) {
        // Spawning through the type runs finalizeSpawn, which picks the baby's gender.
        EntityRegistry.BABY_MOTHMAN.get().spawn(level, this.blockPosition(), EntitySpawnReason.BREEDING);
        this.discard();
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    public void addAdditionalSaveData(ValueOutput compound) {
        compound.putInt("HatchTime", this.hatchTime);
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        this.hatchTime = compound.getIntOr("HatchTime", DEFAULT_HATCH_TIME);
    }
}
