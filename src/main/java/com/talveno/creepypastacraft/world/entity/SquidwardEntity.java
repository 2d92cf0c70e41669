/*
 * A passive wandering mob whose mood value, 0 to 2, is stored in synced entity data so clients can
 * read it. finalizeSpawn picks the mood once, and save data keeps it under "Mood" across reloads.
 * On death, vanilla loot drops first, and then the food compat helper adds raw squid. The spawn
 * check uses the dream rules in the nightmare dimension and a config chance followed by the
 * vanilla mob rule everywhere else.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Passive creature with a mood that picks its texture: 0 happy, 1 suicide, 2 mad.
 */
public class SquidwardEntity extends PathfinderMob {

    /**
     * A synced data key is registered against this class, so the server's value reaches clients
     * without any save or load step.
     */
    private static final EntityDataAccessor<Integer> MOOD = SynchedEntityData.defineId(SquidwardEntity.class, EntityDataSerializers.INT);

    public SquidwardEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Zero is the value before finalizeSpawn or loading sets a mood.
        builder.define(MOOD, 0);
    }

    public int getMood() {
        return this.entityData.get(MOOD);
    }

    public void setMood(int mood) {
        // Stores the value as given, with no range check, and the change syncs to clients.
        this.entityData.set(MOOD, mood);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        // Picked once at spawn; loaded mobs keep their saved mood.
        this.setMood(this.random.nextInt(3));
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Mood", this.getMood());
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys fall back to mood 0.
        this.setMood(compound.getIntOr("Mood", 0));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean hitByPlayer) {
        super.dropCustomDeathLoot(level, damageSource, hitByPlayer);
        // The helper decides whether anything drops. CompatTest expects two raw squid only while
        // the food mod is loaded, and nothing on a client level.
        LotsOfFoodCompat.dropRawSquid(this);
    }

    /**
     * The same chance in every dimension, with no time or light rule; only the nightmare uses the
     * dream rules.
     */
    public static boolean canSpawn(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Nightmare levels return the dream rules' answer directly and never reach the chance
        // check below.
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMob(type, level, reason, pos, random, Config.SQUIDWARD_SPAWN_CHANCE, Config.SQUIDWARD_NIGHTMARE_CHANCE, false);
        }
        // A failed chance roll returns before the vanilla rule runs.
        if (!Config.passesSpawnChance(random, Config.SQUIDWARD_SPAWN_CHANCE)) {
            return false;
        }
        return Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }
}
