package com.talveno.creepypastacraft.compat;

import com.talveno.creepypastacraft.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Spawn predicates for mobs spawning in The Aurorian dimension. Every rule
 * reduces to:
 *
 * <pre>
 *   if AurorianSpawnRules.passesChecks(level, pos, random, normal, aurorian, forestOnly)
 *           && VANILLA SpawnRules returns true:
 *       spawn; else skip this attempt.
 * </pre>
 *
 * Outside The Aurorian these predicates always return false.
 */
public final class AurorianSpawnRules {

    /** Biomes that qualify as "The Aurorian forest" for forest-only mobs. */
    private static final TagKey<Biome> FORESTS = TagKey.create(Registries.BIOME,
            Identifier.fromNamespaceAndPath("creepypastacraft", "aurorian_forest_spawn_biomes"));

    /**
     * Static predicates only; not instantiable.
     */
    private AurorianSpawnRules() {
    }

    /**
     * True only when the given level is the Aurorian dimension.
     */
    public static boolean isAurorian(LevelAccessor level) {
        // Accessors that are not ServerLevelAccessor always give false. The dimension is matched
        // by its full id string.
        return level instanceof ServerLevelAccessor s
                && s.getLevel().dimension().identifier().toString().equals("theaurorian:the_aurorian");
    }

    /**
     * The shared pre-checks: Aurorian dimension only, the normal rate is
     * positive, and — for forest-only mobs — the biome is a forest.
     */
    private static boolean passesChecks(LevelAccessor level, BlockPos pos, RandomSource random,
                                        ModConfigSpec.ConfigValue<Double> normalChance,
                                        ModConfigSpec.ConfigValue<Double> aurorianChance,
                                        boolean forestOnly) {
        // A normal chance of zero or less disables the mob here too, even though only the Aurorian
        // chance is rolled. This runs before any random draw, so a disabled mob uses no
        // randomness.
        if (!isAurorian(level) || Config.getChance(normalChance) <= 0f)
            return false;
        // The biome test comes before the chance roll, so non-forest positions never roll.
        if (forestOnly && !level.getBiome(pos).is(FORESTS))
            return false;
        // The normal chance acts only as an on/off switch; this roll alone sets the Aurorian rate.
        return Config.passesSpawnChance(random, aurorianChance);
    }

    /** Spawn predicate for a hostile mob. */
    public static boolean canSpawnMonster(EntityType<? extends Monster> type, ServerLevelAccessor level,
                                          EntitySpawnReason reason, BlockPos pos, RandomSource random,
                                          ModConfigSpec.ConfigValue<Double> normalChance,
                                          ModConfigSpec.ConfigValue<Double> aurorianChance,
                                          boolean forestOnly) {
        // Short-circuit order: the vanilla monster check, which does not require darkness, runs
        // only after the Aurorian checks pass.
        return passesChecks(level, pos, random, normalChance, aurorianChance, forestOnly)
                && Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

    /** Spawn predicate for a non-monster mob. */
    public static boolean canSpawnMob(EntityType<? extends Mob> type, LevelAccessor level,
                                      EntitySpawnReason reason, BlockPos pos, RandomSource random,
                                      ModConfigSpec.ConfigValue<Double> normalChance,
                                      ModConfigSpec.ConfigValue<Double> aurorianChance,
                                      boolean forestOnly) {
        // Same order as canSpawnMonster, but with the general mob check instead of the monster
        // one.
        return passesChecks(level, pos, random, normalChance, aurorianChance, forestOnly)
                && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }
}
