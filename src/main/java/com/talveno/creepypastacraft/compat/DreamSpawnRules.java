/*
 * Gates spawning of dream and nightmare mobs behind a dimension test and two configured chances,
 * then hands off to a vanilla spawn predicate. Both public spawn checks run the same private gate
 * first, so the dimension test and the chance rolls happen before any vanilla light or block test.
 * The Monster variant then adds the vanilla monster light rules, and the Mob variant adds only the
 * basic mob rules. Dimension tests succeed only on a ServerLevelAccessor, so any other accessor
 * counts as being in no dimension.
 */
package com.talveno.creepypastacraft.compat;

import com.talveno.creepypastacraft.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Shared spawn logic for dream/nightmare mobs.
 * <p>Spawning is only allowed in the nightmare dimension ({@code good_nights_sleep:nightmare}),
 * when {@code normalChance} is above zero, and then rolls against {@code nightmareChance}.
 */
public final class DreamSpawnRules {

    /**
     * Returns false for any accessor that is not a ServerLevelAccessor, because only that
     * interface exposes the server level and its dimension key; StreamerSpawnRules uses this to
     * reject the Nether.
     */
    public static boolean isNether(LevelAccessor level) {
        return level instanceof ServerLevelAccessor slAccessor
                && slAccessor.getLevel().dimension().equals(Level.NETHER);
    }

    private DreamSpawnRules() {
    }

    /**
     * Follows the same server-only rule as isNether, so a client-side accessor never counts as the
     * nightmare dimension.
     */
    public static boolean isNightmare(LevelAccessor level) {
        return level instanceof ServerLevelAccessor slAccessor
                && isNightmare(slAccessor.getLevel().dimension());
    }

    /**
     * Compares the full namespaced identifier as a string, so no registered key from the other mod
     * is needed; any other namespace or path gives false.
     */
    public static boolean isNightmare(ResourceKey<Level> dimension) {
        return dimension.identifier().toString().equals("good_nights_sleep:nightmare");
    }

    /**
     * The dimension test comes first, so no random value is drawn outside the nightmare. The
     * normalChance gate then runs before the nightmareChance roll, so a zero normal chance
     * disables the mob even inside the nightmare.
     */
    private static boolean passesChecks(LevelAccessor level, BlockPos pos, RandomSource random,
                                         ModConfigSpec.ConfigValue<Double> normalChance,
                                         ModConfigSpec.ConfigValue<Double> nightmareChance, boolean forestOnly) {
        if (!isNightmare(level)) {

            return false;
        }
        double chance = Config.getChance(normalChance);
        // A normalChance of 0.0 or below acts as an off switch; for example, 0.0 returns false
        // here without rolling.
        if (chance <= 0.0F) return false;
        return Config.passesSpawnChance(random, nightmareChance);
    }

    public static boolean canSpawnMonster(EntityType<? extends Monster> type, ServerLevelAccessor level,
                                          EntitySpawnReason reason, BlockPos pos, RandomSource random,
                                          ModConfigSpec.ConfigValue<Double> normalChance,
                                          ModConfigSpec.ConfigValue<Double> nightmareChance, boolean forestOnly) {
        if (!passesChecks(level, pos, random, normalChance, nightmareChance, forestOnly)) {
            return false;
        }

            // This line is reached only after the custom gate passes, and the vanilla monster
            // rules can still refuse a spawn that won its roll.
            return Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);

    }

    public static boolean canSpawnMob(EntityType<? extends Mob> type, LevelAccessor level,
                                      EntitySpawnReason reason, BlockPos pos, RandomSource random,
                                      ModConfigSpec.ConfigValue<Double> normalChance,
                                      ModConfigSpec.ConfigValue<Double> nightmareChance, boolean forestOnly) {
        if (!passesChecks(level, pos, random, normalChance, nightmareChance, forestOnly)) {
            return false;
        }

            // Takes a plain LevelAccessor, but the gate above still fails unless the accessor is a
            // server level.
            return Mob.checkMobSpawnRules(type, level, reason, pos, random);

    }
}
