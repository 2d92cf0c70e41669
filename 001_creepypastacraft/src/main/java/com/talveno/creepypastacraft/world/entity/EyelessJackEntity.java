package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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

/**
 * Hostile stalker that teleports beside a player who stares at it, wakes a sleeping player nearby,
 * and blinds what it hits.
 */
public class EyelessJackEntity extends Monster {

    private int teleportDelay = 0;
    private int sleepDelay = 0;

    public EyelessJackEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.getNavigation().setCanFloat(true);
        // Never despawns naturally, so a spawned Jack stays until killed.
        this.setPersistenceRequired();
        // Door opening needs ground navigation; any other navigation type is left as it is.
        if (this.getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 45.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.FOLLOW_RANGE, 64.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new OpenDoorGoal(this, true));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Players sit at priority 2 and the other mobs at 4, so a visible player is chosen first.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity entity) {
        // The extra effects apply only when the base hit landed.
        boolean flag = super.doHurtTarget(level, entity);

        if (flag && entity instanceof LivingEntity livingEntity) {
            Difficulty difficulty = this.level().getDifficulty();

            // 140 ticks is 7 seconds of Blindness at level I, on every difficulty.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 140, 0));

            // Fire needs Normal or Hard, an empty main hand and a 50% roll. It lasts 5 seconds on
            // Hard and 3 on Normal.
            if ((difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD)) {
                if (this.getMainHandItem().isEmpty()) {
                    if (this.random.nextFloat() < 0.5F) {
                        int fireSeconds = (difficulty == Difficulty.HARD) ? 5 : 3;
                        entity.igniteForSeconds(fireSeconds);
                    }
                }
            }
        }
        return flag;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Looting is read before the base drops run.
        int lootingLevel = PortEntityDrops.looting(level, source);
        super.dropCustomDeathLoot(level, source, recentlyHit);

        float baseChance = Config.getChance(Config.EYELESS_JACK_DROP_CHANCE);
        // Each Looting level adds 0.05, so a 0.10 base with Looting III gives 0.25. A total of 1
        // or more always drops.
        float finalChance = baseChance + (lootingLevel * 0.05f);

        if (this.random.nextFloat() < finalChance) {
            PortEntityDrops.spawn(this, ItemRegistry.HILT_BLACK.get());
        }
        // The cake drop is rolled on its own, whatever the hilt roll gave.
        LotsOfFoodCompat.dropHungerCake(this, this.random);
    }

    @Override
    public void aiStep() {
        // Stalking runs only on the server, because teleport casts the level to ServerLevel.
        if (!this.level().isClientSide()) {
            updateStalkingLogic();
        }
        super.aiStep();
    }

    private void updateStalkingLogic() {
        if (this.level().isClientSide()) return;

        Player player = this.level().getNearestPlayer(this, 64.0D);
        if (player != null && !player.isCreative() && !player.isSpectator()) {
            if (player.isSleeping()) {
                // A player within 2 blocks (squared distance under 4) is woken and becomes the
                // target.
                if (player.getSleepingPos().isPresent() && this.distanceToSqr(player) < 4.0D) {
                    player.stopSleeping();
                    this.setTarget(player);

                    this.level().playSound(null, player.blockPosition(),
                            SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.HOSTILE, 1.0F, 1.2F);
                }
                // Reset to 20 on every tick the player sleeps, and counts down once they stop.
                this.sleepDelay = 20;
            }

            if (this.sleepDelay > 0) {
                this.sleepDelay--;
                if (this.sleepDelay == 1 && player.isSleeping()) {
                    teleportToEntity(player);
                }
            }

            if (isLookingAtMe(player)) {
                // Because of the post-increment, the teleport fires on the sixth straight tick of
                // eye contact. Any tick without contact resets the count.
                if (this.teleportDelay++ >= 5) {
                    this.teleportDelay = 0;
                    teleportToEntity(player);
                }
            } else {
                this.teleportDelay = 0;
            }
        }
    }

    private boolean isLookingAtMe(Player player) {
        Vec3 viewVec = player.getViewVector(1.0F).normalize();
        Vec3 diffVec = new Vec3(this.getX() - player.getX(), this.getEyeY() - player.getEyeY(), this.getZ() - player.getZ());
        double distance = diffVec.length();
        diffVec = diffVec.normalize();
        double dotProduct = viewVec.dot(diffVec);
        // The cone narrows with distance. At 10 blocks the dot must exceed 0.9975 (about 4
        // degrees); at 1 block, 0.975 (about 13 degrees). Line of sight is also required, so walls
        // stop the trigger.
        return dotProduct > 1.0D - 0.025D / distance && player.hasLineOfSight(this);
    }

    protected boolean teleportToEntity(LivingEntity entity) {
        // Lands up to 4 blocks away on X and Z at the target's height. teleport then corrects the
        // height.
        Vec3 targetPos = new Vec3(
                entity.getX() + (this.random.nextDouble() - 0.5D) * 8.0D,
                entity.getY(),
                entity.getZ() + (this.random.nextDouble() - 0.5D) * 8.0D
        );
        return this.teleport(targetPos.x, targetPos.y, targetPos.z);
    }

    protected boolean teleport(double x, double y, double z) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);
        // Scans down from the requested height to the first block that blocks motion, and stands
        // on top of it.
        while (mutablePos.getY() > 0 && !this.level().getBlockState(mutablePos).is(BlockTags.BLOCKS_MOTION)) {
            mutablePos.move(0, -1, 0);
        }
        // The scan gives up at y 0, so a column with no such block above y 0 is rejected.
        if (mutablePos.getY() <= 0) return false;

        // Other mods may cancel the move or change the destination, so the event's coordinates are
        // used instead of the requested ones.
        EntityTeleportEvent event = new EntityTeleportEvent(this, (ServerLevel)this.level(), x, mutablePos.getY() + 1, z);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) return false;

        // The sound plays at the departure point and the particles at the arrival point.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);

        this.teleportTo(event.getTargetX(), event.getTargetY(), event.getTargetZ());

        this.level().addParticle(ParticleTypes.PORTAL, this.getX(), this.getRandomY(), this.getZ(), 0.0D, 0.0D, 0.0D);
        return true;
    }

    /**
     * Spawns a Jack near a player at night. While the player's flags stay set, that player gets
     * one roll and at most one successful spawn.
     */
    public static void spawnNearSleepingPlayer(ServerLevel level, Player player) {
        long timeOfDay = level.getOverworldClockTime() % 24000L;
        // Night is ticks 13000 to 23000 of the 24000-tick day, read from the overworld clock.
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;

        if (!isNight) return;
        if (player.getPersistentData().getBooleanOr("jack_sleep_spawn_checked", false)) return;
        // The checked flag is set before the roll, so a failed roll is not retried while the flag
        // stays set.
        player.getPersistentData().putBoolean("jack_sleep_spawn_checked", true);

        float spawnChance = Config.getChance(Config.EYELESS_JACK_SPAWN_CHANCE);
        // A chance of 0 or less never spawns; otherwise Jack spawns when the roll is at or below
        // the chance.
        if (spawnChance <= 0.0F || level.getRandom().nextFloat() > spawnChance) return;

        if (player.getPersistentData().getBooleanOr("jack_spawned", false)) return;
        BlockPos playerPos = player.blockPosition();
        // Offset of -3 to 3 blocks on X and Z at the player's height. Nothing checks for solid
        // ground.
        BlockPos spawnPos = playerPos.offset(level.getRandom().nextInt(7) - 3, 0, level.getRandom().nextInt(7) - 3);

        EyelessJackEntity jack = (EyelessJackEntity) EntityRegistry.EYELESS_JACK.get().create(level, EntitySpawnReason.TRIGGERED);
        if (jack != null) {
            jack.snapTo(spawnPos.getX() + 0.5D, spawnPos.getY(), spawnPos.getZ() + 0.5D, 0.0F, 0.0F);
            jack.setTarget(player);
            // jack_spawned is recorded only if the entity actually entered the world.
            if (level.addFreshEntity(jack)) {
                player.getPersistentData().putBoolean("jack_spawned", true);
                level.playSound(null, playerPos, SoundEvents.END_PORTAL_SPAWN, SoundSource.HOSTILE, 1.0F, 0.5F);
            }
        }
    }

    public static boolean canSpawn(EntityType<? extends Monster> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {

        // The nightmare dimension uses its own rule and chance instead of the checks below.
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(entityType, level, spawnReason, pos, random,
                    Config.EYELESS_JACK_SPAWN_CHANCE,
                    Config.EYELESS_JACK_NIGHTMARE_CHANCE,
                    false);
        }

        boolean isNether = DreamSpawnRules.isNether(level);

        if (isNether) return false;

        if (!Config.passesSpawnChance(random, Config.EYELESS_JACK_SPAWN_CHANCE)) {
            return false;
        }

        long timeOfDay = level.getLevel().getOverworldClockTime() % 24000L;
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
        int skylight = level.getBrightness(LightLayer.SKY, pos);
        // By day, Jack spawns only where no sky light reaches, such as caves. At night it spawns
        // anywhere the vanilla rules allow.
        if (skylight > 0 && !isNight) {
            return false;
        }
        // This vanilla check does not require darkness, so the sky light test above is the only
        // light limit.
        return checkAnyLightMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }
}
