/*
 * Defines a fire-immune mob that breaks doors, hunts baby villagers and several custom entities,
 * and walks to crops to eat them. EatCropsGoal relies on MoveToBlockGoal to pick a block with a
 * crop on it or up to two blocks above it. Its tick then locates that crop, faces it, and counts
 * ticks while within reach. After enough ticks it removes the crop, heals the mob and ends the
 * run. Spawning hands nightmare levels to DreamSpawnRules and rejects the Nether. Otherwise it
 * needs the configured chance, night time, block light of 7 or less, and the vanilla monster
 * rules.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.PortEntityDrops;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;

public class SeedEaterEntity extends PathfinderMob {
	public SeedEaterEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
		this.setPersistenceRequired();
		// Zero malus lets paths run through lava and fire, which matches fireImmune returning
		// true.
		this.setPathfindingMalus(PathType.LAVA, 0.0F);
		this.setPathfindingMalus(PathType.FIRE, 0.0F);
		this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false));
		// The predicate returns true for every difficulty, so door breaking is never restricted by
		// difficulty.
		this.goalSelector.addGoal(2, new BreakDoorGoal(this, (difficulty) -> true));
		this.goalSelector.addGoal(3, new EatCropsGoal(this));
		this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// The extra predicate narrows villager targets to babies only.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Villager.class, true,
				(entity, levelReader) -> entity instanceof Villager villager && villager.isBaby()));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
	}

	@Override
	public boolean fireImmune() {
		return true;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return PathfinderMob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 45.0D)
				.add(Attributes.ATTACK_DAMAGE, 7.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.42D)
				.add(Attributes.FOLLOW_RANGE, 32.0D);
	}

	static class EatCropsGoal extends MoveToBlockGoal {
		private final SeedEaterEntity seedEater;
		/**
		 * Counts ticks spent within reach of a crop. It is reset only after a crop is eaten, so
		 * partial progress carries over between runs of the goal.
		 */
		private int eatingTick = 0;

		public EatCropsGoal(SeedEaterEntity entity) {
			// Moves at 1.2 speed and searches 32 blocks horizontally and 1 vertically for a target
			// block.
			super(entity, 1.2D, 32, 1);
			this.seedEater = entity;
		}

		@Override
		public void tick() {
			super.tick();
			// The checks go one above, two above, then the block itself, so a crop resting on the
			// target block is preferred. isValidTarget checks the same three spots in a different
			// order.
			BlockPos targetPos = this.blockPos;
			BlockPos realCropPos = null;

			if (this.isValidCrop(seedEater.level().getBlockState(targetPos.above()))) {
				realCropPos = targetPos.above();
			} else if (this.isValidCrop(seedEater.level().getBlockState(targetPos.above(2)))) {
				realCropPos = targetPos.above(2);
			} else if (this.isValidCrop(seedEater.level().getBlockState(targetPos))) {
				realCropPos = targetPos;
			}

			// If the crop is gone, for example because it was harvested, this tick does nothing.
			if (realCropPos != null) {
				seedEater.getLookControl().setLookAt(
						realCropPos.getX() + 0.5D,
						realCropPos.getY() + 0.5D,
						realCropPos.getZ() + 0.5D,
						10.0F,
						seedEater.getMaxHeadXRot());

				// A squared distance under 4 means within 2 blocks of the crop's bottom centre.
				if (seedEater.distanceToSqr(realCropPos.getX() + .5D, realCropPos.getY(), realCropPos.getZ() + .5D) < 4D) {
					this.eatingTick++;

					Level level = seedEater.level();
					BlockState state = level.getBlockState(realCropPos);

					if (level instanceof ServerLevel serverLevel) {
						// Particles are sent every fourth counted tick, 8 at a time, from the
						// crop's own block state.
						if (this.eatingTick % 4 == 0) {
							serverLevel.sendParticles(
									new BlockParticleOption(ParticleTypes.BLOCK, state),
									realCropPos.getX() + 0.5D,
									realCropPos.getY() + 0.3D,
									realCropPos.getZ() + 0.5D,
									8, 0.1D, 0.1D, 0.1D, 0.05D);
						}
					}

					// Eating finishes on the 21st tick spent in reach.
					if (this.eatingTick > 20) {
						// Flag 3 updates neighbouring blocks and sends the change to clients.
						level.setBlock(realCropPos, Blocks.AIR.defaultBlockState(), 3);

						seedEater.playSound(SoundEvents.GENERIC_EAT.value(), 1.0F, 1.0F);
						seedEater.heal(4.0F);

						this.eatingTick = 0;
						// Stopping ends this run so the goal searches for a new crop next time.
						this.stop();
					}
				}
			}
		}

		@Override
		protected boolean isValidTarget(LevelReader level, BlockPos pos) {
			// A position counts if it holds a crop or has one 1 or 2 blocks above, so the ground
			// under a crop qualifies.
			return this.isValidCrop(level.getBlockState(pos))
					|| this.isValidCrop(level.getBlockState(pos.above()))
					|| this.isValidCrop(level.getBlockState(pos.above(2)));
		}

		private boolean isValidCrop(BlockState state) {
			return state.getBlock() instanceof CropBlock
					|| state.is(Blocks.COCOA)
					|| state.is(Blocks.MELON)
					|| state.is(Blocks.PUMPKIN)
					|| state.is(Blocks.MELON_STEM)
					|| state.is(Blocks.PUMPKIN_STEM)
					|| state.is(Blocks.BEETROOTS);
		}

		@Override
		public double acceptedDistance() { return 2.0D; }
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean hitByPlayer) {
		super.dropCustomDeathLoot(level, damageSource, hitByPlayer);
		// One wheat seed always drops; each rarer seed below gets its own independent roll.
		PortEntityDrops.spawn(this, Items.WHEAT_SEEDS);

		// Each roll passes when nextFloat falls below the threshold: 7% here and for cocoa, 5% for
		// melon and pumpkin.
		if (this.random.nextFloat() < 0.07F) PortEntityDrops.spawn(this, Items.BEETROOT_SEEDS);
		if (this.random.nextFloat() < 0.07F) PortEntityDrops.spawn(this, Items.COCOA_BEANS);
		if (this.random.nextFloat() < 0.05F) PortEntityDrops.spawn(this, Items.MELON_SEEDS);
		if (this.random.nextFloat() < 0.05F) PortEntityDrops.spawn(this, Items.PUMPKIN_SEEDS);
	}

	/**
	 * The cast at the end assumes the type is a Monster type and the level is a
	 * ServerLevelAccessor.
	 */
	@SuppressWarnings("unchecked")
	public static boolean canSpawn(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		if (DreamSpawnRules.isNightmare(level)) {
			return DreamSpawnRules.canSpawnMob(type, level, reason, pos, random,
					Config.SEED_SPAWN_CHANCE,
					Config.SEED_NIGHTMARE_CHANCE,
					false);
		}

		if (DreamSpawnRules.isNether(level)) {
			return false;
		}

		if (!Config.passesSpawnChance(random, Config.SEED_SPAWN_CHANCE)) {
			return false;
		}

		// Stays 0 when the level is neither type. Since 0 falls outside the night window, such
		// spawns are rejected.
		long time = 0;

		if (level instanceof Level fullLevel) {
			time = fullLevel.getOverworldClockTime() % 24000;
		} else if (level instanceof ServerLevelAccessor serverLevel) {
			time = serverLevel.getLevel().getOverworldClockTime() % 24000;
		}

		// Same 13000 to 23000 inclusive night window used by other mobs; daytime always rejects.
		boolean isNight = time >= 13000 && time <= 23000;

		if (!isNight) {
			return false;
		}

		// Block light above 7 rejects, so torch-lit areas stay clear.
		if (level.getBrightness(LightLayer.BLOCK, pos) > 7) {
			return false;
		}

		return Monster.checkMonsterSpawnRules((EntityType<? extends Monster>) type, (ServerLevelAccessor) level, reason, pos, random);
	}

	@Nullable
	@Override
	protected SoundEvent getAmbientSound() {
		// This mob makes no idle sound.
		return null;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.GENERIC_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.GENERIC_DEATH;
	}
}
