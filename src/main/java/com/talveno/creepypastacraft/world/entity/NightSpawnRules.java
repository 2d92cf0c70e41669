package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.DreamSpawnRules;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The spawn rule of Slender, Mothman, Jeff, Laughing Jack and the Strider, in RakeEntity's order:
 * nightmare levels use the dream rules, the Nether refuses, then the configured chance, then night
 * or no sky light, then the vanilla rule.
 */
final class NightSpawnRules {
    private NightSpawnRules() {
    }

    static boolean canSpawnMonster(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random,
            ModConfigSpec.ConfigValue<Double> chance, ModConfigSpec.ConfigValue<Double> nightmareChance) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMonster(type, level, reason, pos, random, chance, nightmareChance, false);
        }
        return passesNight(level, pos, random, chance) && Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

    /** The same rule for a creature: the plain mob rule applies rather than the monster one. */
    static boolean canSpawnMob(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random,
            ModConfigSpec.ConfigValue<Double> chance, ModConfigSpec.ConfigValue<Double> nightmareChance) {
        if (DreamSpawnRules.isNightmare(level)) {
            return DreamSpawnRules.canSpawnMob(type, level, reason, pos, random, chance, nightmareChance, false);
        }
        return passesNight(level, pos, random, chance) && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    private static boolean passesNight(ServerLevelAccessor level, BlockPos pos, RandomSource random, ModConfigSpec.ConfigValue<Double> chance) {
        if (DreamSpawnRules.isNether(level) || !Config.passesSpawnChance(random, chance)) {
            return false;
        }
        // Night is 13000 to 23000 on the overworld clock; without sky light any hour passes.
        long time = level.getLevel().getOverworldClockTime() % 24000L;
        boolean isNight = time >= 13000L && time <= 23000L;
        return level.getBrightness(LightLayer.SKY, pos) <= 0 || isNight;
    }
}
