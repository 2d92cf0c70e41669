package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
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

/**
 * Hostile mob that prefers JeffEntity as a target and may play an attack sound when it first picks
 * a target.
 */
public class JaneEntity extends Monster {

    public JaneEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Never despawns naturally.
        this.setPersistenceRequired();
        if (this.getNavigation() instanceof GroundPathNavigation nav) {
            nav.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 45.0)
                .add(Attributes.ATTACK_DAMAGE, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {

        // The sound needs a move from no target to a target, on the server, with creepy sounds
        // enabled. Switching between targets stays silent.
        if (target != null && this.getTarget() == null && !this.level().isClientSide()
                && (boolean) Config.ENABLE_CREEPY_SOUNDS.get()) {

            if (this.random.nextFloat() < (double) Config.JANE_ATTACK_SOUND_CHANCE.get()) {
                float volume = ((Double)Config.CREEPY_SOUND_VOLUME.get()).floatValue();
                this.level().playSound(
                        null,
                        this.getX(),
                        this.getY(),
                        this.getZ(),
                        SoundRegistry.JANE_ATTACK.get(),
                        this.getSoundSource(),
                        volume,
                        1.0F
                );
            }
        }

        // Must run after the check, because the check reads the previous target through getTarget.
        super.setTarget(target);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new OpenDoorGoal(this, true));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // JeffEntity outranks the priority-4 mobs. Players have no target goal here and are
        // targeted only after hurting Jane, through HurtByTargetGoal.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, JeffEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Looting is read before the base drops run.
        int lootingLevel = PortEntityDrops.looting(level, source);
        super.dropCustomDeathLoot(level, source, recentlyHit);

        float hiltChance = Config.getChance(Config.JANE_HILT_DROP_CHANCE);
        // Each Looting level adds 0.05, so a 0.10 base with Looting II gives 0.20.
        if (this.random.nextFloat() < hiltChance + (0.05F * lootingLevel)) {
            PortEntityDrops.spawn(this, ItemRegistry.HILT_BLACK.get());
        }

        float poppyChance = Config.getChance(Config.JANE_POPPY_DROP_CHANCE);
        if (this.random.nextFloat() < poppyChance) {
            // Drops one or two poppies.
            int amount = 1 + this.random.nextInt(2);
            PortEntityDrops.spawn(this, Items.POPPY, amount);
        }
        // The chocolate drop does not depend on the rolls above.
        LotsOfFoodCompat.dropRandomChocolate(this, this.random);
    }

    public static boolean canSpawn(EntityType<? extends Monster> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(entityType, level, spawnReason, pos, random,
                    Config.JANE_SPAWN_CHANCE,
                    Config.JANE_NIGHTMARE_CHANCE,
                    false);
        }

        boolean isNether = DreamSpawnRules.isNether(level);
        if (isNether) return false;

        // Rolled before the light checks, so a failed roll skips them.
        if (!Config.passesSpawnChance(random, Config.JANE_SPAWN_CHANCE)) return false;

        long timeOfDay = level.getLevel().getOverworldClockTime() % 24000L;
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
        int skylight = level.getBrightness(LightLayer.SKY, pos);

        // By day, Jane spawns only where no sky light reaches. At night it spawns anywhere the
        // vanilla rules allow.
        if (skylight > 0 && !isNight) {
            return false;
        }

        return checkAnyLightMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }
}
