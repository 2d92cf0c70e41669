/*
 * Decides whether a streamer mob may spawn. The level must be a server level, the dimension must
 * be the overworld or good_nights_sleep:dream, a configured chance roll must pass, and the block
 * below must accept a spawn of that type. The checks run in that order, so no random value is
 * drawn outside those dimensions.
 */
package com.talveno.creepypastacraft.compat;

import com.talveno.creepypastacraft.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public final class StreamerSpawnRules {
    private StreamerSpawnRules() {
    }

    public static boolean canSpawn(EntityType<? extends Mob> type, LevelAccessor level,
                                   EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // A non-server accessor returns false here, which binds server for the dimension lookup
        // below.
        if (!(level instanceof ServerLevelAccessor server) || DreamSpawnRules.isNether(level)) {
            return false;
        }
        String dimension = server.getLevel().dimension().identifier().toString();
        boolean allowedDimension = dimension.equals("minecraft:overworld")
                || dimension.equals("good_nights_sleep:dream");
        if (!allowedDimension) {
            return false;
        }
        if (!Config.passesSpawnChance(random, Config.STREAMER_SPAWN_CHANCE)) {
            return false;
        }
        // Tests the block beneath pos; for example, a spawn at y=64 checks whether the block at
        // y=63 accepts this mob type.
        return level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type);
    }
}
