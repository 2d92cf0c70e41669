/*
 * Decides whether a creepypasta mob may spawn, and keeps summoned mobs from despawning.
 * passesSpawnChance rejects any spawn whose configured chance is zero or less. Natural and
 * chunk-generation spawns in the overworld must also pass a night-or-enclosed check and two random
 * light tests before the chance roll. All other dimensions and spawn reasons rely on the chance
 * roll alone.
 */
package com.talveno.creepypastacraft.compat;

import com.talveno.creepypastacraft.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class CreepEncounterRules {
    private CreepEncounterRules() {
    }

    public static boolean passesSpawnChance(EntityType<?> type, LevelAccessor accessor, EntitySpawnReason reason, BlockPos pos, RandomSource random, ModConfigSpec.ConfigValue<Double> chance) {
        if (Config.getChance(chance) <= 0.0F) {
            return false;
        }

        if (accessor instanceof ServerLevelAccessor server && server.getLevel().dimension().equals(Level.OVERWORLD)) {
            ServerLevel level = server.getLevel();
            if (reason == EntitySpawnReason.NATURAL || reason == EntitySpawnReason.CHUNK_GENERATION) {
                // Natural overworld spawns only happen at night or in places without sky light
                long time = Math.floorMod(level.getOverworldClockTime(), 24000L);
                // Passes during ticks 13000 to 22999, or anywhere that cannot see the sky and has
                // zero sky light.
                if (!((time >= 13000L && time < 23000L) || (!level.canSeeSky(pos) && level.getBrightness(LightLayer.SKY, pos) <= 0))) {
                    return false;
                }

                // Sky light is compared with a roll of 0..31, so sky light 10 passes only on rolls
                // 10 to 31, 22 chances in 32.
                if (level.getBrightness(LightLayer.SKY, pos) > random.nextInt(32)) {
                    return false;
                }

                // Thunder uses the darkened reading with 10 subtracted from sky light; the result
                // must not exceed a roll of 0..7, so light 8 or more always fails.
                int light = level.isThundering() ? level.getMaxLocalRawBrightness(pos, 10) : level.getMaxLocalRawBrightness(pos);
                return light <= random.nextInt(8) && Config.passesSpawnChance(random, chance);
            }
        }

        return Config.passesSpawnChance(random, chance);
    }

    public static void protectSummoned(Mob mob) {
        mob.setPersistenceRequired();
    }
}
