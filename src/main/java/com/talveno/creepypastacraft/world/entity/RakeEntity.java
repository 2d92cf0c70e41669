/*
 * Defines a hostile mob that climbs walls, hunts players, villagers and a few custom entities,
 * plays configurable creepy sounds, and drops raw or cooked meat on death. Climbing runs through
 * one synced flag bit: the server's tick sets it from horizontal collision, onClimbable reads it,
 * travel turns it into upward push, and WallClimberNavigation lets paths run up walls. The spawn
 * check hands nightmare levels to DreamSpawnRules and rejects the Nether. Otherwise it applies the
 * configured chance, then a sky-light and night test, then the vanilla any-light monster rules.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class RakeEntity extends Monster {
	/**
	 * Synced flag byte whose bit 0x01 means climbing. It is registered in defineSynchedData, which
	 * must happen before isClimbing or setClimbing read or write it.
	 */
	private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(RakeEntity.class, EntityDataSerializers.BYTE);

	public RakeEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		// Marks the mob persistent so it is not despawned for being far from players.
		this.setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));

		// Chases at 1.4 times base speed; false means it gives up the chase once the target is out
		// of sight.
		this.goalSelector.addGoal(1, new RakeMeleeAttackGoal(this, 1.4D, false));
		this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));

		// Lower numbers are tried first, so players outrank the custom entities, and the three
		// priority-4 targets are equal.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true));
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// Returning null plays no ambient sound, which silences idle voices when creepy sounds are
		// off.
		if (!Config.ENABLE_CREEPY_SOUNDS.get()) {
			return null;
		}

		return random.nextBoolean() ? SoundRegistry.RAKE_VOICE1.get() : SoundRegistry.RAKE_VOICE2.get();
	}

	/**
	 * Inner goal that adds a chance of an attack sound each time a melee engagement starts, not on
	 * every hit.
	 */
	class RakeMeleeAttackGoal extends MeleeAttackGoal {
		private final RakeEntity rake;

		public RakeMeleeAttackGoal(RakeEntity rake, double speed, boolean followingTargetEvenIfNotSeen) {
			super(rake, speed, followingTargetEvenIfNotSeen);
			this.rake = rake;
		}

		@Override
		public void start() {
			super.start();
			if (Config.ENABLE_CREEPY_SOUNDS.get()) {
			    // nextFloat is in [0,1), so a configured chance of 0.25 plays the sound on about a
			    // quarter of engagements. It plays at full configured volume, not the halved
			    // getSoundVolume value.
			    if (rake.getRandom().nextFloat() < Config.RAKE_ATTACK_SOUND_CHANCE.get()) {
				    float volume = Config.CREEPY_SOUND_VOLUME.get().floatValue();
				    rake.playSound(SoundRegistry.RAKE_ATTACK.get(), volume, 1.0F);
			    }
			}
		}
	}

	@Override
	protected float getSoundVolume() {
		// Halves the configured creepy volume for this mob's own sounds; a setting of 1.0 gives
		// 0.5.
		return 0.5F * Config.CREEPY_SOUND_VOLUME.get().floatValue();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 30.0D)
				.add(Attributes.ATTACK_DAMAGE, 16.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.5D)
				.add(Attributes.FOLLOW_RANGE, 40.0D);
	}

	@Override
	public void tick() {
		super.tick();

		if (!this.level().isClientSide()) {
			// Only the server writes the flag, and the synced data carries it to clients.
			// Recomputing it every tick clears climbing as soon as the mob stops touching a wall.
			this.setClimbing(this.horizontalCollision);
		}
	}

	@Override
	public void travel(Vec3 travelVector) {
		// Each travel call while climbing adds 0.15 upward velocity before the parent applies
		// movement, which is what lifts the mob up the wall.
		if ((this.isEffectiveAi() || this.isLocalInstanceAuthoritative()) && this.onClimbable()) {
			this.setDeltaMovement(this.getDeltaMovement().add(0.0D, 0.15D, 0.0D));
		}
		super.travel(travelVector);
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new WallClimberNavigation(this, level);
	}

	@Override
	public boolean onClimbable() {
		return this.isClimbing();
	}

	public boolean isClimbing() {
		return (this.entityData.get(DATA_FLAGS_ID) & 0x01) != 0;
	}

	public void setClimbing(boolean climbing) {
		byte flags = this.entityData.get(DATA_FLAGS_ID);
		if (climbing) {
			flags |= 0x01;
		} else {
			// Clears only bit 0 and leaves any other flag bits unchanged.
			flags &= ~0x01;
		}
		this.entityData.set(DATA_FLAGS_ID, flags);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_FLAGS_ID, (byte) 0);
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean hitByPlayer) {
		// Looting level is read from the damage source and adds extra meat below.
		int looting = PortEntityDrops.looting(level, damageSource);
		super.dropCustomDeathLoot(level, damageSource, hitByPlayer);
		// nextInt(3)+1 gives 1 to 3, and nextInt(1+looting) adds 0 to looting. With looting 2 the
		// count ranges from 1 to 5.
		int meatCount = this.random.nextInt(3) + 1 + this.random.nextInt(1 + looting);

		for (int i = 0; i < meatCount; i++) {
			// Dying while on fire drops cooked meat instead of raw.
			if (this.isOnFire()) {
				PortEntityDrops.spawn(this, ItemRegistry.COOKED_RAKE_MEAT.get());
			} else {
				PortEntityDrops.spawn(this, ItemRegistry.RAW_RAKE_MEAT.get());
			}
		}
	}

	public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		if (DreamSpawnRules.isNightmare(level)) {
			return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random,
					Config.RAKE_SPAWN_CHANCE,
					Config.RAKE_NIGHTMARE_CHANCE,
					false);
		}

		if (DreamSpawnRules.isNether(level)) {
			return false;
		}

		if (!Config.passesSpawnChance(random, Config.RAKE_SPAWN_CHANCE)) {
			return false;
		}

		// Reduces the clock to a time of day; the night window is 13000 to 23000 inclusive.
		long time = level.getLevel().getOverworldClockTime() % 24000;
		boolean isNightTime = time >= 13000 && time <= 23000;
		int skyLight = level.getBrightness(LightLayer.SKY, pos);

		// Spawning is allowed with no sky light at any time, or in sky light only at night. Time
		// 6000 with sky light 15 is rejected.
		if (skyLight > 0 && !isNightTime) {
			return false;
		}

		// The any-light check skips the usual darkness requirement, since light was already
		// handled above.
		return checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
	}
}
