/*
 * Defines a passive ground animal that wanders, floats in water and watches nearby players, with
 * no food and no attack goal. Its spawn test and its death loot are split into protected hooks.
 * canSpawn forwards through canSpawnStreamer to StreamerSpawnRules. dropCustomDeathLoot calls
 * dropOptionalFood after the normal loot, so a subtype can add food without touching the rest.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.compat.StreamerSpawnRules;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the streamer mobs: a passive creature that the monsters hunt. It never breeds; a baby
 * comes from its own spawn egg used on an adult, or from its saved age.
 */
public class CryoticEntity extends Animal {

    public CryoticEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // A speed modifier of 1.0 means it wanders at its base 0.25 movement speed.
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // This runs after the inherited loot, so the extra food is added on top of the normal
        // drops.
        this.dropOptionalFood();
    }

    /**
     * Extra food dropped on death; subtypes override it. Cryotic drops none.
     */
    protected void dropOptionalFood() {
    }

    public static boolean canSpawn(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return canSpawnStreamer(type, level, spawnReason, pos, random);
    }

    /**
     * A separate protected hook lets subtypes reach the shared streamer rules even when they
     * declare their own canSpawn.
     */
    protected static boolean canSpawnStreamer(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return StreamerSpawnRules.canSpawn(type, level, spawnReason, pos, random);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Creates another instance of whatever type this is, so a subtype yields its own kind; a
        // null from create passes through the cast.
        return (AgeableMob) this.getType().create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so feeding never starts love mode or speeds a baby's growth.
        return false;
    }
}
