package com.talveno.creepypastacraft;

import example.ExampleHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

/**
 * Starts the mod once per test JVM through the example host (as a client, with its config file in a
 * temporary folder) and builds small worlds for the tests.
 */
public final class TestHost {
    public static final ExampleHost.Handle HOST = ExampleHost.start(Dist.CLIENT, tempDir());

    private TestHost() {
    }

    private static Path tempDir() {
        try {
            return Files.createTempDirectory("creepypastacraft-config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An overworld with a stone floor at y = 63 from -8 to 8 on x and z. */
    public static ServerLevel level() {
        return level(Level.OVERWORLD);
    }

    public static ServerLevel level(net.minecraft.resources.ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(dimension);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        return level;
    }

    /** A survival player standing at the given spot, added to the level. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level, "Tester");
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }
}
