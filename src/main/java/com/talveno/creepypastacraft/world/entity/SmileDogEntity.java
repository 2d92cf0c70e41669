/*
 * Defines a hostile dog-like mob whose state depends on being watched. On each server tick aiStep
 * removes expired per-player cooldowns, applies gaze effects to every player looking at it through
 * isLookingAtMe, and updates the synced TRANSFORMED flag: on while the mob has a target or is
 * being watched, off once it has neither. SmileDogLookTargetGoal turns a staring player into a
 * target and triggers the same effects plus a growl. The flag is saved and loaded with the entity,
 * while gaze cooldowns exist only in memory.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.CreepEncounterRules;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class SmileDogEntity extends Monster {

    /**
     * Synced boolean that lets clients see the transformed state; defineSynchedData registers it
     * with a false default before entityData reads or writes it.
     */
    private static final EntityDataAccessor<Boolean> TRANSFORMED =
            SynchedEntityData.defineId(SmileDogEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Maps each player UUID to the tickCount at which that player's next burst of nausea, slowness
     * and damage may fire; an entry is removed once that tick is reached.
     */
    private final Map<UUID, Integer> gazeCooldowns = new HashMap<>();

    public SmileDogEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        // FloatGoal comes first so the mob stays afloat, leaping at the target outranks the melee
        // chase, and the true flag on MeleeAttackGoal keeps it pursuing a target it cannot
        // currently see.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new LeapAtTargetGoal(this, 0.4F));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        // Retaliation wins first, then a player caught staring, then the other listed mob types.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new SmileDogLookTargetGoal(this));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 50.0D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.4D)
                .add(Attributes.FOLLOW_RANGE, 64.0D);
    }

    @Override
    public boolean removeWhenFarAway(double distanceSquared) {
        // The mob never despawns for being far from players.
        return false;
    }

    public boolean isLookingAtMe(Player player) {
        Vec3 start = player.getEyePosition();
        Vec3 end = start.add(player.getViewVector(1.0F).scale(64.0D));
        // Counts as watched when the player is within 64 blocks (squared 4096), has line of sight,
        // and either has an eye inside the box grown by 0.2 or casts a 64-block ray along the view
        // that hits that box. This requires the player's aim to be roughly on the mob, unlike a
        // cone test.
        return player.distanceToSqr(this) <= 64.0D * 64.0D && player.hasLineOfSight(this) &&
                (this.getBoundingBox().inflate(0.2D).contains(start) || this.getBoundingBox().inflate(0.2D).clip(start, end).isPresent());
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide()) return;

        // Dropping entries whose tick has arrived keeps the map limited to players still on
        // cooldown, and applyGazeEffects treats a missing entry as ready.
        gazeCooldowns.entrySet().removeIf(entry -> entry.getValue() <= this.tickCount);

        // Every player in the level is checked, not only nearby ones; the 64-block limit in
        // isLookingAtMe filters out distant players.
        for (Player player : this.level().players()) {
            applyGazeEffects(player);
        }

        LivingEntity target = this.getTarget();

        // A target keeps the mob transformed; without one it reverts only when no eligible living
        // player is looking, so the flag set in applyGazeEffects stays on.
        if (target != null) {
            if (!isTransformed()) {
                setTransformed(true);
            }
        } else {
            boolean anyLooking = this.level().players().stream()
                    .anyMatch(p -> p.isAlive() && !p.isCreative() && !p.isSpectator() && isLookingAtMe(p));
            if (!anyLooking && isTransformed()) {
                setTransformed(false);
            }
        }
    }

    public void applyGazeEffects(Player player) {
        // Only living players who are neither creative nor spectator are affected, and only on the
        // server.
        if (this.level().isClientSide() || !player.isAlive() || player.isCreative() || player.isSpectator()) return;

        if (isLookingAtMe(player)) {
            setTransformed(true);

            var blindness = player.getEffect(MobEffects.BLINDNESS);
            // Blindness lasts 700 ticks (35 seconds) and is reapplied only when missing or down to
            // 80 ticks or fewer, so a steady stare keeps it topped up without resetting it every
            // tick.
            if (blindness == null || blindness.getDuration() <= 80) {
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20 * 35, 50, true, true));
            }

            // A missing entry defaults to Integer.MIN_VALUE, so a first look always fires.
            // Example: a look at tickCount 100 stores 800, and no second burst comes before tick
            // 800 however long the player stares. This also stops a double burst when start and
            // aiStep both call this method in the same tick.
            if (this.tickCount >= gazeCooldowns.getOrDefault(player.getUUID(), Integer.MIN_VALUE)) {
                gazeCooldowns.put(player.getUUID(), this.tickCount + 20 * 35);
                // Nausea for 250 ticks, slowness level III for 80 ticks and one tick of instant
                // damage level II.
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 250, 50, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 80, 2, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 1, 1, true, true));
            }
        }
    }

    /**
     * Target goal that accepts the nearest visible player chosen by the parent's search only if
     * that player is looking at the mob, so a farther player who stares is not picked by this
     * goal.
     */
    static class SmileDogLookTargetGoal extends NearestAttackableTargetGoal<Player> {

        private final SmileDogEntity smileDog;

        public SmileDogLookTargetGoal(SmileDogEntity entity) {
            super(entity, Player.class, true);
            this.smileDog = entity;
        }

        @Override
        public boolean canUse() {
            // The parent search fills the target field during super.canUse, and the cast holds
            // because this goal searches only for Player.
            if (super.canUse() && this.target != null) {
                return smileDog.isLookingAtMe((Player) this.target);
            }
            return false;
        }

        @Override
        public void start() {
            // On acquiring the target it applies gaze effects at once and plays the vanilla wolf
            // growl at volume 1.5 and pitch 0.5, lower than normal.
            super.start();
            if (this.target instanceof Player player) {
                smileDog.applyGazeEffects(player);
                smileDog.playSound(
                        SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.wolf.growl")),
                        1.5F, 0.5F
                );
            }
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every new mob starts untransformed.
        builder.define(TRANSFORMED, false);
    }

    public boolean isTransformed() {
        return this.entityData.get(TRANSFORMED);
    }

    public void setTransformed(boolean value) {
        this.entityData.set(TRANSFORMED, value);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        // Stored under the key Transformed; when the key is missing on load, the state is false.
        compound.putBoolean("Transformed", isTransformed());
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        this.setTransformed(compound.getBooleanOr("Transformed", false));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Vanilla wolf sounds are looked up by identifier on each call, here and in the hurt and
        // death sounds below.
        return SoundEvent.createVariableRangeEvent(
                Identifier.withDefaultNamespace("entity.wolf.pant")
        );
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvent.createVariableRangeEvent(
                Identifier.withDefaultNamespace("entity.wolf.hurt")
        );
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvent.createVariableRangeEvent(
                Identifier.withDefaultNamespace("entity.wolf.death")
        );
    }

    /**
     * Nightmare levels defer to DreamSpawnRules with this mob's two chances, and the Nether never
     * spawns it. Elsewhere the chance check must pass, and then a position open to the sky is
     * allowed only at night.
     */
    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.SMILE_SPAWN_CHANCE, Config.SMILE_NIGHTMARE_CHANCE, true);
        }
        if (DreamSpawnRules.isNether(level)) return false;
        if (!CreepEncounterRules.passesSpawnChance(type, level, reason, pos, random, Config.SMILE_SPAWN_CHANCE)) return false;

        // Example: time 37000 wraps to 13000, the first night tick, so a position open to the sky
        // passes on to Monster's light-ignoring check.
        long time = level.getLevel().getOverworldClockTime() % 24000;
        boolean isNightTime = time >= 13000 && time <= 23000;
        int skyLight = level.getBrightness(LightLayer.SKY, pos);
        if (skyLight > 0 && !isNightTime) return false;

        return Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

}
