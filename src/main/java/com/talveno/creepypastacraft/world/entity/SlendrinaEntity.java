/*
 * Defines a hostile mob that stalks the nearest player: it chases and strikes through its melee
 * goals, and on each server tick aiStep checks whether a player within 16 blocks is looking at it.
 * When watched it may blind that player, play a scare sound and teleport beside them, with
 * scareCooldown spacing these scares, and it deals damage once a second while the player keeps
 * looking. isLookingAtMe and teleportNearPlayer are the helpers aiStep relies on, and canSpawn is
 * the static spawn predicate. The remaining overrides silence footsteps and hurt sounds and cancel
 * fall damage.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.CreepEncounterRules;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SlendrinaEntity extends Monster {

    /**
     * Server ticks left before another scare may fire; it counts down once per tick in aiStep and
     * is set to 80 after each scare.
     */
    private int scareCooldown = 0;

    public SlendrinaEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Only a ground navigator has a door flag, so the pattern match leaves any other navigator
        // untouched.
        if (this.getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Replacing the default navigator lets the pathfinder route through doors, and
        // OpenDoorGoal in registerGoals then opens them.
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.setCanOpenDoors(true);
        return nav;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base monster attributes plus 50 health, 16 attack damage and a 64-block follow range, so
        // targets are tracked from far away.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 50.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.ATTACK_DAMAGE, 16.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so FloatGoal at 1 keeps the mob swimming up in water ahead of every
        // other movement goal.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 30.0F));

        // Players are targeted before the other mobs
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));

        // Retaliation at priority 0 outranks every other target goal, so whatever hurt the mob
        // becomes its target first.
        this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
        this.goalSelector.addGoal(2, new OpenDoorGoal(this, true));
    }

    @Override
    public void aiStep() {
        // The superclass runs movement and goals first; the rest runs only on the server, so
        // effects, damage and teleports are not run on clients.
        super.aiStep();
        if (this.level().isClientSide()) return;

        if (scareCooldown > 0) {
            scareCooldown--;
        }

        // Only the single nearest player within 16 blocks is considered, and creative or spectator
        // players are ignored entirely, including for the random teleport below.
        Player player = this.level().getNearestPlayer(this, 16.0);
        if (player != null && !player.isCreative() && !player.isSpectator()) {
            // A scare needs all four conditions: sounds enabled, player not already blinded,
            // cooldown expired and a random roll under the configured chance. The 100-tick
            // blindness outlasts the 80-tick cooldown, so the next scare in practice waits until
            // the blindness wears off.
            if (isLookingAtMe(player)) {
                // Chance scare sound and teleport when player looks at it
                if (Config.ENABLE_CREEPY_SOUNDS.get() &&
                        !player.hasEffect(MobEffects.BLINDNESS) &&
                        scareCooldown <= 0 &&
                        random.nextFloat() < Config.SLENDRINA_SCARE_SOUND_CHANCE.get()) {

                    // Apply blindness effect
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, false, false));

                    // Play sound
                    SoundEvent scareSound = random.nextBoolean() ?
                            SoundRegistry.SLENDRINA_SCARE_1.get() :
                            SoundRegistry.SLENDRINA_SCARE_2.get();

                    // Scare sounds play at 1.5 times the configured creepy volume, for example 1.5
                    // at a setting of 1.0, and the null player argument sends them to everyone
                    // nearby.
                    float volume = 1.5f * Config.CREEPY_SOUND_VOLUME.get().floatValue();
                    this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            scareSound, SoundSource.HOSTILE, volume, 1.0f);

                    teleportNearPlayer(player);
                    // 80 ticks is four seconds at 20 ticks per second.
                    scareCooldown = 80;
                }
                // Regular melee when looked at
                if (this.tickCount % 20 == 0) {
                    // tickCount % 20 is zero once a second, so a watching player takes 4 damage
                    // each second whether or not the scare roll succeeds.
                    player.hurt(this.damageSources().mobAttack(this), 4.0f);
                }
            }

            // A 1% roll each tick gives roughly one jump every 100 ticks while the player is more
            // than 10 blocks away (squared distance 100); this jump does not require being looked
            // at.
            if (this.random.nextFloat() < 0.01f && this.distanceToSqr(player) > 100.0) {
                teleportNearPlayer(player);
            }
        }
    }

    /**
     * Nightmare levels defer entirely to DreamSpawnRules with both configured chances, and the
     * Nether never spawns the mob. Elsewhere the normal chance check must pass before time and
     * light are considered.
     */
    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.SLENDRINA_SPAWN_CHANCE, Config.SLENDRINA_NIGHTMARE_CHANCE, false);
        }
        if (DreamSpawnRules.isNether(level)) return false;
        if (!CreepEncounterRules.passesSpawnChance(type, level, reason, pos, random, Config.SLENDRINA_SPAWN_CHANCE)) return false;

        // Day time wraps at 24000 ticks, and 13000 through 23000 inclusive counts as night.
        // Example: time 30000 becomes 6000, which is day, so a position open to the sky is
        // rejected while one with sky light 0, such as a cave, is still allowed.
        long time = level.getLevel().getOverworldClockTime() % 24000;
        boolean isNightTime = time >= 13000 && time <= 23000;
        int skyLight = level.getBrightness(LightLayer.SKY, pos);
        if (skyLight > 0 && !isNightTime) return false;

        // The last word goes to Monster's spawn rule that ignores light level.
        return Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Returning false means the mob never takes fall damage.
        return false;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // No step sound
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // A null hurt sound keeps the mob silent when damaged.
        return null;
    }

    @Override
    protected SoundEvent getDeathSound() {
        // The death sound follows the creepy-sounds toggle; null plays nothing.
        return Config.ENABLE_CREEPY_SOUNDS.get() ? SoundRegistry.SLENDRINA_DEATH.get() : null;
    }

    @Override
    protected float getSoundVolume() {
        // Sounds that use the default volume hook, such as the death sound, are scaled by the
        // configured creepy volume.
        return 1.0f * Config.CREEPY_SOUND_VOLUME.get().floatValue();
    }

    /**
     * True when the direction from the player's eye to this mob's eye lies within 60 degrees of
     * the player's view (dot of unit vectors above 0.5, the cosine of 60 degrees) and sight is not
     * blocked. Example: a mob straight ahead gives 1.0, and one 90 degrees to the side gives 0.0,
     * which is false.
     */
    private boolean isLookingAtMe(Player player) {
        Vec3 playerLookVec = player.getViewVector(1.0F).normalize();
        Vec3 playerToEntity = new Vec3(
                this.getX() - player.getX(),
                this.getEyeY() - player.getEyeY(),
                this.getZ() - player.getZ()
        );
        playerToEntity = playerToEntity.normalize();

        double dotProduct = playerLookVec.dot(playerToEntity);
        return dotProduct > 0.5 && player.hasLineOfSight(this);
    }

    private void teleportNearPlayer(Player player) {
        // The target lies 4 to 6 blocks from the player at a random compass angle, starting at the
        // player's feet height.
        double range = 4.0 + this.random.nextDouble() * 2.0;
        double angle = this.random.nextDouble() * Math.PI * 2.0;
        double x = player.getX() + Math.cos(angle) * range;
        double y = player.getY();
        double z = player.getZ() + Math.sin(angle) * range;

        // Move down to the first solid block below the target point
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(x, y, z);
        // Scans down while the block is passable, stopping at the first motion-blocking block or
        // the world bottom; the teleport aims one block above that. Example: a player at y 64 on
        // flat ground has air at 64 and stone at 63 in the column, so the target y is 64.
        while (mutableBlockPos.getY() > this.level().getMinY() && !this.level().getBlockState(mutableBlockPos).is(BlockTags.BLOCKS_MOTION)) {
            mutableBlockPos.move(0, -1, 0);
        }

        // randomTeleport can refuse the spot, which leaves the mob where it was; the tag excludes
        // blocks that endermen also avoid teleporting onto.
        this.randomTeleport(x, mutableBlockPos.getY() + 1.0, z, true, BlockTags.ENDERMAN_DOES_NOT_TELEPORT_TO);
    }

}
