/*
 * A hostile melee monster that hunts Jeff first and three other entity classes next. It attacks
 * players only after they hurt it, though it still turns to look at them. Acquiring a target can
 * play a configured attack sound. On death it may drop a black hilt (scaled by looting) and one or
 * two poppies, and then calls the chocolate drop hook. canSpawn applies the same dimension,
 * chance, night and sky-light gates as Eyeless Jack.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.CreepEncounterRules;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;
import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class JaneEntity extends Monster {

    public JaneEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        if (this.getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        if (target != null && this.getTarget() == null && !this.level().isClientSide()) {
            // Two config checks: creepy sounds must be enabled, and a roll must fall below the
            // attack sound chance.
            if (Config.ENABLE_CREEPY_SOUNDS.get() && random.nextFloat() < Config.JANE_ATTACK_SOUND_CHANCE.get()) {
                float volume = Config.CREEPY_SOUND_VOLUME.get().floatValue();
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundRegistry.JANE_ATTACK.get(), this.getSoundSource(), volume, 1.0F);
            }
        }
        super.setTarget(target);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new OpenDoorGoal(this, true));
        // Chases at 1.2 times base speed and gives up once it can no longer see the target.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Players are never picked on sight; they become targets only through this retaliation
        // goal.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Jeff at priority 2 comes before the priority 4 classes below, and true requires line of
        // sight.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, JeffEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // Looting is read before the base drops run.
        int looting = PortEntityDrops.looting(level, damageSource);
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        float hiltChance = Config.getChance(Config.JANE_HILT_DROP_CHANCE);
        // Each looting level adds 0.05 to the hilt chance. For example, 0.2 with Looting II gives
        // 0.3.
        if (this.random.nextFloat() < hiltChance + (looting * 0.05f)) {
            PortEntityDrops.spawn(this, ItemRegistry.HILT_BLACK.get());
        }

        float poppyChance = Config.getChance(Config.JANE_POPPY_DROP_CHANCE);
        if (this.random.nextFloat() < poppyChance) {
            // nextInt(2) returns 0 or 1, so the stack holds 1 or 2 poppies.
            int count = this.random.nextInt(2) + 1;
            PortEntityDrops.spawn(this, Items.POPPY, count);
        }

        LotsOfFoodCompat.dropRandomChocolate(this, this.random);
    }

    /**
     * Nightmare levels defer to the dream rules, and the Nether never spawns Jane. Elsewhere she
     * spawns under open sky only at night, from 13000 to 23000 on the overworld clock, and at any
     * time where there is no sky light.
     */
    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.JANE_SPAWN_CHANCE, Config.JANE_NIGHTMARE_CHANCE, false);
        }
        if (DreamSpawnRules.isNether(level)) {
            return false;
        }
        if (!CreepEncounterRules.passesSpawnChance(type, level, reason, pos, random, Config.JANE_SPAWN_CHANCE)) {
            return false;
        }

        long time = level.getLevel().getOverworldClockTime() % 24000L;
        boolean isNight = time >= 13000L && time <= 23000L;
        int skyLight = level.getBrightness(LightLayer.SKY, pos);

        if (skyLight > 0 && !isNight) {
            return false;
        }
        return Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }
}
