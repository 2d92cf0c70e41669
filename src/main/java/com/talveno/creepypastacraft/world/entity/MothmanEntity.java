/*
 * Defines a hostile melee mob with 40 health, 10 attack, speed 0.3 and 40 follow range, using the
 * same goal and target priorities as the other night monsters. Its sounds hang on vanilla hooks.
 * doHurtTarget adds an attack sound only after a hit lands, and getAmbientSound picks one of two
 * voices or returns null when creepy sounds are off. canSpawn passes its own chances to
 * NightSpawnRules.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class MothmanEntity extends Monster {

    public MothmanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 40.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // A plain melee chase at 1.2 times base speed; false stops the chase when the target
        // cannot be seen.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Priority 1 answers whoever hurt it, and players at 2 come before the priority-4 streamer
        // mobs and villagers; every target goal needs line of sight.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    @Override
    public boolean doHurtTarget(ServerLevel attackLevel, Entity target) {
        // The vanilla hit runs first; its result decides whether a sound plays and is returned
        // unchanged.
        boolean hurt = super.doHurtTarget(attackLevel, target);
        if (hurt) {
            // Only a landed hit plays a sound, one of the two attack sounds 50/50, as the baby does.
            SoundEvent attackSound = this.random.nextBoolean() ? SoundRegistry.MOTHMAN_ATTACK.get() : SoundRegistry.MOTHMAN_ATTACK1.get();
            // A null player sends the sound to everyone nearby. Volume stays at 1.0, and unlike
            // the ambient voice, ENABLE_CREEPY_SOUNDS is not checked.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), attackSound, this.getSoundSource(), 1.0F, 1.0F);
        }
        return hurt;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Returning null makes the vanilla ambient cycle play nothing, so turning creepy sounds
        // off silences the voice without touching the attack sound.
        if (!Config.ENABLE_CREEPY_SOUNDS.get()) {
            return null;
        }
        return this.random.nextBoolean() ? SoundRegistry.MOTHMAN_VOICE.get() : SoundRegistry.MOTHMAN_VOICE1.get();
    }

    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Applies the same monster rule as the other night mobs, fed the Mothman spawn and
        // nightmare settings.
        return NightSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.MOTHMAN_SPAWN_CHANCE, Config.MOTHMAN_NIGHTMARE_CHANCE);
    }
}
