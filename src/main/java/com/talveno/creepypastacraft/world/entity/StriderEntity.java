/*
 * A passive wandering mob that drops strider meat on death. The number of pieces grows with
 * looting, and the meat is cooked if the mob dies burning. Spawning goes through the shared night
 * spawn rules with the strider's two config chances.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Large passive creature hunted for its meat.
 */
public class StriderEntity extends PathfinderMob {

    public StriderEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean hitByPlayer) {
        // Looting is read from the damage source before the vanilla drops run.
        int looting = PortEntityDrops.looting(level, damageSource);
        super.dropCustomDeathLoot(level, damageSource, hitByPlayer);
        // 1 to 3 pieces plus 0 to looting more, all cooked when it dies burning.
        int meatCount = this.random.nextInt(3) + 1 + this.random.nextInt(1 + looting);
        for (int i = 0; i < meatCount; i++) {
            // The fire state does not change inside the loop, so every piece in one death is
            // either raw or cooked.
            if (this.isOnFire()) {
                PortEntityDrops.spawn(this, ItemRegistry.COOKED_STRIDER_MEAT.get());
            } else {
                PortEntityDrops.spawn(this, ItemRegistry.RAW_STRIDER_MEAT.get());
            }
        }
    }

    public static boolean canSpawn(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // This uses the general mob variant of the night rules, not the monster one used by
        // SlenderEntity.
        return NightSpawnRules.canSpawnMob(type, level, reason, pos, random, Config.STRIDER_SPAWN_CHANCE, Config.STRIDER_NIGHTMARE_CHANCE);
    }
}
