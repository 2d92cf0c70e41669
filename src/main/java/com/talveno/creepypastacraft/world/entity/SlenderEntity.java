/*
 * A tall monster that can spawn in a stalking state. finalizeSpawn rolls the stalking flag. On the
 * server, aiStep calls updateStalking every tick, which either clears the flag or turns the head
 * toward the nearest player. Each non-hurt target goal carries a predicate that reads isStalking,
 * so clearing the flag is what lets those goals start choosing targets. The flag is saved and
 * loaded under "Stalking". setTarget plays a sound when a target is first picked up, and a config
 * switch controls whether swing runs.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Tall monster that may spawn as a stalker: it then only watches the nearest player and picks no
 * target until it is hurt or a player comes within STALK_BREAK_DISTANCE blocks.
 */
public class SlenderEntity extends Monster {

    /**
     * updateStalking compares squared distances, so this value is squared to 64. A player 7 blocks
     * away (49) ends stalking, while one 9 blocks away (81) is only watched.
     */
    private static final double STALK_BREAK_DISTANCE = 8.0D;
    /**
     * Radius of the nearest-player search; when no player is this close, updateStalking does
     * nothing that tick.
     */
    private static final double WATCH_DISTANCE = 32.0D;
    /** 100 ticks is 5 seconds between regeneration steps. */
    private static final int HEAL_INTERVAL = 100;

    /**
     * Set by finalizeSpawn or loaded from save data, and set to false only by updateStalking. It
     * is a plain field, not synced entity data, so only the server's copy changes.
     */
    private boolean stalking;

    public SlenderEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ATTACK_DAMAGE, 12.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.FOLLOW_RANGE, 64.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The false argument stops the mob from chasing a target it can no longer see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // This goal has no stalking predicate, so a hit can still give the mob a target. The flag
        // itself stays true until a player comes within STALK_BREAK_DISTANCE.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // While stalking, no nearby entity is chosen as a target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, (entity, level) -> !this.isStalking()));
        // These share priority 4, below the player goal at 2, so players are preferred when both
        // are in reach.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true, (entity, level) -> !this.isStalking()));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true, (entity, level) -> !this.isStalking()));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true, (entity, level) -> !this.isStalking()));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true, (entity, level) -> !this.isStalking()));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        // nextFloat returns a value in [0, 1). With a chance of 0.25, a roll of 0.1 makes the mob
        // a stalker and a roll of 0.3 does not.
        this.stalking = this.random.nextFloat() < Config.getChance(Config.SLENDER_STALK_CHANCE);
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    public boolean isStalking() {
        return this.stalking;
    }

    @Override
    public void aiStep() {
        // The flag and healing are handled on the server only, because the client holds no
        // up-to-date stalking state.
        if (!this.level().isClientSide()) {
            this.updateStalking();

            // Fires on ticks 0, 100, 200 and so on, but only while the mob is alive and below max
            // health, so a mob at full health is not healed.
            if (this.tickCount % HEAL_INTERVAL == 0 && this.isAlive() && this.getHealth() < this.getMaxHealth()) {
                this.heal(Config.SLENDER_HEAL_AMOUNT.get().floatValue());
            }
        }
        // The parent step runs after the stalking update, so the look target set in this tick is
        // already in place when the rest of the AI runs.
        super.aiStep();
    }

    private void updateStalking() {
        if (!this.stalking) return;

        Player nearest = this.level().getNearestPlayer(this, WATCH_DISTANCE);
        // Only the single nearest player is checked. If that player is in creative or spectator
        // mode, this tick does nothing, even when a survival player stands farther away.
        if (nearest == null || nearest.isCreative() || nearest.isSpectator()) return;

        if (this.distanceToSqr(nearest) <= STALK_BREAK_DISTANCE * STALK_BREAK_DISTANCE) {
            this.stalking = false;
        } else {
            // Called on every tick the flag stays set, so the head keeps following the player's
            // eyes at up to 10 degrees of yaw per tick.
            this.getLookControl().setLookAt(nearest.getX(), nearest.getEyeY(), nearest.getZ(), 10.0F, this.getMaxHeadXRot());
        }
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // Played on the server only when going from no target to one.
        if (target != null && this.getTarget() == null && !this.level().isClientSide() && Config.ENABLE_CREEPY_SOUNDS.get()) {
            float volume = Config.CREEPY_SOUND_VOLUME.get().floatValue();
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundRegistry.SLENDERMAN_SUDDEN.get(), this.getSoundSource(), volume, 1.0F);
        }
        super.setTarget(target);
    }

    @Override
    public void swing(InteractionHand hand) {
        // With the animation turned off, melee hits land without the arm swing.
        if (Config.SLENDER_ATTACK_ANIMATION.get()) {
            super.swing(hand);
        }
    }

    @Override
    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        // The key must match the one read in readAdditionalSaveData.
        compound.putBoolean("Stalking", this.stalking);
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // Entities saved without this key load as not stalking.
        this.stalking = compound.getBooleanOr("Stalking", false);
    }

    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // The night spawn rules apply both the normal chance and the nightmare chance from config.
        return NightSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.SLENDER_SPAWN_CHANCE, Config.SLENDER_NIGHTMARE_CHANCE);
    }
}
