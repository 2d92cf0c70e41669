/*
 * A hostile monster that blinds whatever it hits and teleports beside players. On each server
 * tick, aiStep runs the stalking logic before the base AI. That logic teleports Jack next to the
 * nearest player within 64 blocks once the player has stared at it for six ticks in a row. It also
 * finishes a sleep ambush that spawnNearSleepingPlayer sets up by writing sleepingPlayer and
 * sleepDelay on the closest free Jack. The ambush teleports Jack and sets the target once the
 * player has been awake for 20 ticks. canSpawn gates natural spawns by dimension, configured
 * chance, time of day and sky light.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.CreepEncounterRules;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

public class EyelessJackEntity extends Monster {

    /**
     * Counts ticks in a row that the nearest player has been looking at Jack. It is reset to 0
     * when they look away and after each stare teleport.
     */
    private int teleportDelay = 0;
    /**
     * Ticks left before the ambush fires. It is held at 20 while the player sleeps, so the
     * countdown only starts once they wake.
     */
    private int sleepDelay = 0;
    /**
     * The player picked by spawnNearSleepingPlayer. While it is non-null, that method skips this
     * Jack, so each Jack stalks at most one sleeper.
     */
    private Player sleepingPlayer;

    public EyelessJackEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Lets path finding treat water as crossable; FloatGoal keeps the body at the surface.
        this.getNavigation().setCanFloat(true);
        if (this.getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new OpenDoorGoal(this, true));
        // Chases at 1.2 times base speed; false means it stops chasing once it can no longer see
        // the target.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Players come before the other classes at priority 4, and true requires line of sight to
        // pick them.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    @Override
    public boolean doHurtTarget(ServerLevel serverLevel, Entity target) {
        boolean success = super.doHurtTarget(serverLevel, target);
        if (success && target instanceof LivingEntity living) {
            Difficulty difficulty = this.level().getDifficulty();
            // Every successful hit gives 140 ticks (7 seconds) of Blindness I, whatever the
            // difficulty.
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 140, 0));

            // Fire only adds to unarmed hits on Normal or Hard, and it lands half the time: 5
            // seconds on Hard, 3 on Normal.
            if ((difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD)
                    && this.getMainHandItem().isEmpty()) {

                if (this.random.nextFloat() < 0.5f) {
                    int seconds = (difficulty == Difficulty.HARD) ? 5 : 3;
                    target.igniteForSeconds(seconds);
                }
            }
        }
        return success;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // Looting is read from the damage source before the base drops run.
        int looting = PortEntityDrops.looting(level, damageSource);
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        float baseChance = Config.getChance(Config.EYELESS_JACK_DROP_CHANCE);
        // Each looting level adds 0.05. For example, a base of 0.1 with Looting III gives 0.25,
        // and any total of 1 or more always drops the hilt.
        float finalChance = baseChance + (looting * 0.05f);

        if (this.random.nextFloat() < finalChance) {
            PortEntityDrops.spawn(this, ItemRegistry.HILT_BLACK.get());
        }

        LotsOfFoodCompat.dropHungerCake(this, this.random);
    }

    @Override
    public void aiStep() {
        // Stalking reads and teleports in the server world and casts the level to ServerLevel, so
        // it runs only on the server.
        if (!this.level().isClientSide()) {
            this.updateStalkingLogic();
        }
        super.aiStep();
    }

    private void updateStalkingLogic() {
        if (this.level().isClientSide()) return;

        if (this.sleepingPlayer != null) {
            Player player = this.sleepingPlayer;
            // A dead, removed, dimension-changed, creative or spectator player drops the ambush
            // without teleporting.
            if (!player.isAlive() || player.isRemoved() || player.level() != this.level() || player.isCreative() || player.isSpectator()) {
                this.sleepingPlayer = null;
                this.sleepDelay = 0;
            } else if (player.isSleeping()) {
                this.sleepDelay = 20;
            } else if (this.sleepDelay > 0) {
                // Pre-decrement makes this fire on the 20th awake tick, about one second after
                // waking.
                if (--this.sleepDelay == 0) {
                    // A teleport fails when no motion-blocking block is found above Y 0, the body
                    // has no room above it, or an event handler cancels it. Up to six random spots
                    // are tried.
                    for (int i = 0; i < 6; ++i) {
                        if (this.teleportToEntity(player)) {
                            break;
                        }
                    }
                    // The target is set even if all six teleports failed, so Jack then walks to
                    // the player instead.
                    this.setTarget(player);
                    this.sleepingPlayer = null;
                }
            }
        }

        // The stare check runs every tick, alongside any pending ambush.
        Player nearest = this.level().getNearestPlayer(this, 64.0D);
        if (nearest != null && !nearest.isCreative() && !nearest.isSpectator()) {
            if (this.isLookingAtMe(nearest)) {
                // Post-increment compares the old value: counts 0 to 4 fail and 5 passes, so the
                // sixth looking tick teleports. The counter resets whether or not the teleport
                // succeeds.
                if (this.teleportDelay++ >= 5) {
                    this.teleportDelay = 0;
                    this.teleportToEntity(nearest);
                }
            } else {
                this.teleportDelay = 0;
            }
        }
    }

    /**
     * Compares the player's unit view vector with the unit vector toward Jack's eyes. The
     * threshold 1 − 0.025/dist tightens with distance: at 1 block it is 0.975, and at 10 blocks
     * 0.9975. The player also needs a clear line of sight.
     */
    private boolean isLookingAtMe(Player player) {
        Vec3 view = player.getViewVector(1.0F).normalize();
        Vec3 diff = new Vec3(this.getX() - player.getX(), this.getEyeY() - player.getEyeY(), this.getZ() - player.getZ());
        double dist = diff.length();
        diff = diff.normalize();
        double dot = view.dot(diff);
        return dot > 1.0D - 0.025D / dist && player.hasLineOfSight(this);
    }

    protected boolean teleportToEntity(LivingEntity entity) {
        // Picks a spot up to 4 blocks off in X and Z at the target's own Y; teleport then drops it
        // onto the ground below.
        Vec3 teleportPos = new Vec3(entity.getX() + (this.random.nextDouble() - 0.5D) * 8.0D, entity.getY(), entity.getZ() + (this.random.nextDouble() - 0.5D) * 8.0D);
        return this.teleport(teleportPos.x, teleportPos.y, teleportPos.z);
    }

    protected boolean teleport(double x, double y, double z) {
        // Move down until a motion-blocking block is found to stand on
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        // The scan walks down from the requested Y and gives up at Y 0. Destinations in columns
        // with no solid footing above that height are rejected, and so are spots where the blocks
        // above the footing leave no room for the body (a wall at the start height).
        while (pos.getY() > 0 && !this.level().getBlockState(pos).is(BlockTags.BLOCKS_MOTION)) {
            pos.move(0, -1, 0);
        }
        if (pos.getY() <= 0) return false;
        // Needs ceil(height) clear blocks above the footing; any motion-blocking block there
        // rejects the spot.
        for (int dy = 1; dy <= Math.ceil(this.getBbHeight()); ++dy) {
            if (this.level().getBlockState(pos.above(dy)).is(BlockTags.BLOCKS_MOTION)) return false;
        }

        // X and Z stay as requested and Y becomes one above the footing. Handlers may cancel the
        // move or change the destination.
        EntityTeleportEvent teleportEvent = new EntityTeleportEvent(this, (ServerLevel) this.level(), x, pos.getY() + 1, z);
        if (NeoForge.EVENT_BUS.post(teleportEvent).isCanceled()) {
            return false;
        }

        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
        // Moves to the event's target, not the computed one, so a handler's change is honoured.
        // The sound above plays at the old spot and the particle below at the new one.
        this.teleportTo(teleportEvent.getTargetX(), teleportEvent.getTargetY(), teleportEvent.getTargetZ());
        ((ServerLevel) this.level()).sendParticles(ParticleTypes.PORTAL, this.getX(), this.getRandomY(), this.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
        return true;
    }

    /**
     * Spawns nothing; it enlists an existing Jack. The window runs from 13000 to 23000 inclusive
     * on the overworld clock.
     */
    public static void spawnNearSleepingPlayer(ServerLevel level, Player player) {
        long time = level.getOverworldClockTime() % 24000L;
        if (time < 13000L || time > 23000L) return;

        CompoundTag persistentData = player.getPersistentData();
        // The checked flag is set before the chance roll, so each player gets one roll. This
        // method never clears either flag, so once set they block later calls for that player.
        if (persistentData.getBooleanOr("jack_sleep_spawn_checked", false)) return;
        persistentData.putBoolean("jack_sleep_spawn_checked", true);

        float chance = Config.getChance(Config.EYELESS_JACK_SPAWN_CHANCE);
        // A chance of 0 or less disables ambushes; otherwise the roll fails when nextFloat exceeds
        // it.
        if (chance <= 0.0f || level.getRandom().nextFloat() > chance) return;
        if (persistentData.getBooleanOr("jack_spawned", false)) return;

        EyelessJackEntity closest = null;
        // Starting at 64 squared (4096) trims the 64-block inflated box to Jacks strictly inside a
        // 64-block sphere.
        double closestDistance = 64.0 * 64.0;
        for (EyelessJackEntity jack : level.getEntitiesOfClass(EyelessJackEntity.class, player.getBoundingBox().inflate(64.0), candidate -> candidate.isAlive() && candidate.sleepingPlayer == null)) {
            double distance = jack.distanceToSqr(player);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = jack;
            }
        }

        if (closest != null) {
            closest.sleepingPlayer = player;
            closest.sleepDelay = 20;
            persistentData.putBoolean("jack_spawned", true);
        }
    }

    /**
     * Nightmare levels defer to the dream rules, and the Nether never spawns Jack. Elsewhere the
     * configured chance must pass. Sky-lit spots then allow spawns only at night, while spots with
     * no sky light allow them at any time before the vanilla any-light monster check.
     */
    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.EYELESS_JACK_SPAWN_CHANCE, Config.EYELESS_JACK_NIGHTMARE_CHANCE, false);
        }
        if (DreamSpawnRules.isNether(level)) {
            return false;
        }
        if (!CreepEncounterRules.passesSpawnChance(type, level, reason, pos, random, Config.EYELESS_JACK_SPAWN_CHANCE)) {
            return false;
        }

        // Reads the overworld clock whatever dimension the spawn is in.
        long time = level.getLevel().getOverworldClockTime() % 24000L;
        boolean isNight = time >= 13000L && time <= 23000L;
        int skyLight = level.getBrightness(LightLayer.SKY, pos);

        if (skyLight > 0 && !isNight) {
            return false;
        }
        return Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }
}
