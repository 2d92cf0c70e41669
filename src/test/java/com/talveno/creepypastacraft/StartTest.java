/*
 * Starts the mod through the shared host and checks that startup fills each deferred register with
 * the expected number of entries, each reachable under its id in the game registry. It also checks
 * that entity types get default attributes exactly when they create living entities. A separate
 * dedicated-server JVM must then start cleanly, load nothing from the client package and write its
 * common config file.
 */
package com.talveno.creepypastacraft;

import static org.junit.jupiter.api.Assertions.*;

import com.talveno.creepypastacraft.init.*;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Reading the shared handle forces the host's static start to run before any test here, so the
     * registries are filled by the time the assertions look.
     */
    final Object host = TestHost.HOST;

    @Test
    void startFillsEveryRegisterAndGivesLivingTypesAttributesAndPlacements() {
        filled(SoundRegistry.SOUNDS, BuiltInRegistries.SOUND_EVENT, 29);
        filled(BlockRegistry.BLOCKS, BuiltInRegistries.BLOCK, 5);
        filled(ItemRegistry.ITEMS, BuiltInRegistries.ITEM, 35);
        filled(BlockEntityRegistry.BLOCK_ENTITIES, BuiltInRegistries.BLOCK_ENTITY_TYPE, 2);
        filled(MenuRegistry.MENUS, BuiltInRegistries.MENU, 2);
        filled(EntityRegistry.ENTITIES, BuiltInRegistries.ENTITY_TYPE, 19);
        filled(CreativeTabRegistry.TABS, BuiltInRegistries.CREATIVE_MODE_TAB, 1);
        // Each type counts as living by creating one in a test world; a living type must have
        // registered default attributes, and a non-living one must have none.
        for (var holder : EntityRegistry.ENTITIES.getEntries()) {
            EntityType<?> type = holder.get();
            boolean living = type.create(TestHost.level(), EntitySpawnReason.COMMAND) instanceof LivingEntity;
            assertEquals(living, DefaultAttributes.hasSupplier(type), type.toString());
            // ModBusEvents names every living type but the baby Mothman.
            assertEquals(living && type != EntityRegistry.BABY_MOTHMAN.get(), TestHost.HOST.placements().getTypes().contains(type), type.toString());
        }
    }

    /**
     * Checks the entry count, then that each deferred holder resolves to the very same object the
     * game registry returns for its id.
     */
    private static <T> void filled(DeferredRegister<T> register, Registry<T> registry, int size) {
        assertEquals(size, register.getEntries().size());
        for (var holder : register.getEntries()) {
            assertSame(holder.get(), registry.getValue(holder.getId()), holder.getId().toString());
        }
    }

    @Test
    void dedicatedServerStartLoadsNoClientClass() throws Exception {
        Path dir = Files.createTempDirectory("cpc-server");
        // A fresh JVM with the same classpath runs the host as a dedicated server, with
        // -verbose:class printing each class it loads and stderr merged into the one stream that
        // is read.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-verbose:class",
                "-Dcreepypastacraft.configDir=" + dir, "-cp", System.getProperty("java.class.path"), "example.ExampleHost", "server")
                .redirectErrorStream(true).start();
        // Output is read to the end before waiting, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("creepypastacraft loaded on DEDICATED_SERVER"), out);
        assertFalse(out.contains("com.talveno.creepypastacraft.client."), out);
        assertTrue(Files.exists(dir.resolve("creepypastacraft-common.toml")));
    }
}
