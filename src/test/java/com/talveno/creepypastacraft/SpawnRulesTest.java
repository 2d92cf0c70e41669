/*
 * Drives the natural spawn checks of each placed type through SpawnPlacements with scripted random
 * rolls. This pins down which conditions draw rolls, in what order, and which ones reject before
 * any draw. Tests change clock, light, thunder, blocks, biomes and config chances on host levels,
 * and the config is reloaded after each test. It also checks that the registered placements match
 * the spawner types in the biome modifier JSON.
 */
package com.talveno.creepypastacraft;

import static com.talveno.creepypastacraft.init.EntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talveno.creepypastacraft.compat.AurorianSpawnRules;
import example.ExampleHost;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import org.junit.jupiter.api.*;

class SpawnRulesTest {
    static final ExampleHost.Handle H = TestHost.HOST;
    static final BlockPos P = new BlockPos(0, 64, 0);

    /**
     * nextInt(bound) ignores its bound, so a roll of 7 comes back as 7. Passing fewer values than
     * the checks draw throws an index error, so a call with no values asserts that the check
     * rejects before any draw.
     */
    static final class Rolls implements RandomSource { // the given values in order; a further draw throws
        final double[] v;
        int n;
        Rolls(double... v) { this.v = v; }
        double next() { return v[n++]; }
        public int nextInt() { return (int) next(); }
        public int nextInt(int b) { return nextInt(); }
        public long nextLong() { return nextInt(); }
        public float nextFloat() { return (float) next(); }
        public double nextDouble() { return next(); }
        /**
         * Any value above 0 counts as true.
         */
        public boolean nextBoolean() { return next() > 0; }
        public double nextGaussian() { return next(); }
    }

    static ServerLevel lvl(String dim) {
        return TestHost.level(ResourceKey.create(Registries.DIMENSION, Identifier.parse(dim)));
    }

    /**
     * A natural spawn check at 0,64,0 that uses only the given rolls.
     */
    static boolean can(Supplier<? extends EntityType<?>> t, ServerLevel l, double... rolls) {
        return SpawnPlacements.checkSpawnRules(t.get(), l, EntitySpawnReason.NATURAL, P, new Rolls(rolls));
    }

    @AfterEach
    void restoreConfig() {
        // Undoes every config set call made in a test by reloading the values from the file.
        H.reloadConfig();
    }

    @Test
    void everyPlacedTypeHasItsPlacementAndABiomeSpawner() throws Exception {
        Set<String> placed = new HashSet<>(), spawners = new HashSet<>();
        for (EntityType<?> t : H.placements().getTypes()) {
            placed.add(BuiltInRegistries.ENTITY_TYPE.getKey(t).toString());
        }
        String json = new String(getClass().getResourceAsStream("/data/creepypastacraft/neoforge/biome_modifier/creepy_spawns.json").readAllBytes());
        for (JsonElement e : new JsonParser().parse(json).getAsJsonObject().getAsJsonArray("spawners"))
            spawners.add(e.getAsJsonObject().get("type").getAsString());
        // Sixteen types have placements, and the biome modifier must list exactly the same ids.
        assertEquals(16, placed.size());
        assertEquals(placed, spawners);
    }

    @Test
    void nightmareGatesOnNormalChanceAndRollsNightmareChance() {
        ServerLevel l = lvl("good_nights_sleep:nightmare");
        // With the default config, a roll of 0.05 passes the nightmare check and a roll of 0.5
        // fails.
        assertTrue(can(JANE, l, 0.05));
        assertFalse(can(JANE, l, 0.5));
        Config.JANE_SPAWN_CHANCE.set(0.0);
        Config.JANE_NIGHTMARE_CHANCE.set(1.0);
        // Zero normal chance rejects without any draw, even when the nightmare chance is 1.
        assertFalse(can(JANE, l));
    }

    @Test
    void streamersOnlyInOverworldAndDreamOnAcceptingBlock() {
        for (String d : List.of("minecraft:overworld", "good_nights_sleep:dream")) assertTrue(can(PEWDIEPIE, lvl(d), 0));
        // With no rolls given, these dimensions reject before anything is drawn.
        for (String d : List.of("minecraft:the_end", "good_nights_sleep:nightmare")) assertFalse(can(PEWDIEPIE, lvl(d)));
        ServerLevel l = TestHost.level();
        // Once the block under the spawn spot is removed, the same roll of 0 fails.
        l.removeBlock(P.below(), false);
        assertFalse(can(PEWDIEPIE, l, 0));
    }

    @Test
    void monstersNeedNightOrNoSkyLightThenTheVanillaRule() {
        ServerLevel l = TestHost.level();
        // Clock 1000 is daytime, so the check fails under sky light until the sky light is set to
        // 0.
        l.setOverworldClockTime(1000);
        assertFalse(can(RAKE, l, 0));
        l.setBrightness(LightLayer.SKY, P, 0);
        assertTrue(can(RAKE, l, 0));
        l.setBrightness(LightLayer.SKY, P, 15);
        // At clock 37000 it is night again, so a roll of 0 passes and a roll of 0.5 fails the
        // chance.
        l.setOverworldClockTime(37000);
        assertTrue(can(RAKE, l, 0));
        assertFalse(can(RAKE, l, 0.5));
        // The nether rejects without any draw.
        assertFalse(can(RAKE, lvl("minecraft:the_nether")));
    }

    @Test
    void creepEncounterRollsSkyLightThenLightTenDarkerUnderThunder() {
        ServerLevel l = TestHost.level();
        l.setOverworldClockTime(13000);
        l.setBrightness(LightLayer.SKY, P, 8);
        // With sky light 8, a first roll of 7 fails. A first roll of 8 gets past that check, and
        // then a second roll of 7 fails.
        assertFalse(can(JANE, l, 7));
        assertFalse(can(JANE, l, 8, 7));
        l.setThundering(true);
        // Under thunder, the rolls 8, 0, 0 pass, and this path draws three values.
        assertTrue(can(JANE, l, 8, 0, 0));
        l.setOverworldClockTime(1000);
        // In daytime with sky light still at 8, the check rejects without drawing.
        assertFalse(can(JANE, l));
        l.setBrightness(LightLayer.SKY, P, 0);
        assertTrue(can(JANE, l, 0, 0, 0));
    }

    @Test
    void openSkyIsDarkEnoughForJaneAtSomeSpotsAtMidnightAndNoneAtNoon() {
        Config.JANE_SPAWN_CHANCE.set(1.0);
        ServerLevel l = TestHost.level();
        RandomSource random = RandomSource.create();
        // 18000 is midnight and 6000 is noon, each tested over a 17 by 17 grid of open-sky spots
        // with a real random source.
        for (long clock : new long[] {18000, 6000}) {
            l.setOverworldClockTime(clock);
            int passed = 0;
            for (int x = -8; x <= 8; x++)
                for (int z = -8; z <= 8; z++)
                    if (SpawnPlacements.checkSpawnRules(JANE.get(), l, EntitySpawnReason.NATURAL, new BlockPos(x, 64, z), random)) passed++;
            // At noon no spot may pass, and at midnight at least one must.
            assertEquals(clock == 6000, passed == 0, clock + ": " + passed);
        }
    }

    @Test
    void seedEaterNeedsNightAndBlockLightSevenOrLess() {
        ServerLevel l = TestHost.level();
        l.setBrightness(LightLayer.SKY, P, 0);
        l.setBrightness(LightLayer.BLOCK, P, 7);
        // Daytime rejects even at sky light 0 and block light 7.
        assertFalse(can(SEEDEATER, l, 0));
        l.setOverworldClockTime(13000);
        // At night, a block light of 7 passes with rolls 0 and 7.
        assertTrue(can(SEEDEATER, l, 0, 7));
        l.setBrightness(LightLayer.BLOCK, P, 8);
        // A block light of 8 rejects after a single roll.
        assertFalse(can(SEEDEATER, l, 0));
    }

    @Test
    void zeroChanceNeverSpawnsAndDrawsNothing() {
        for (ConfigValue<Double> c : List.of(Config.RAKE_SPAWN_CHANCE, Config.JANE_SPAWN_CHANCE, Config.STREAMER_SPAWN_CHANCE, Config.SEED_SPAWN_CHANCE)) c.set(0.0);
        ServerLevel l = TestHost.level();
        l.setOverworldClockTime(13000);
        // No rolls are supplied, so each of the four types must reject before drawing.
        for (var t : List.of(RAKE, JANE, CRYOTIC, SEEDEATER)) assertFalse(can(t, l));
    }

    @Test
    void cryoticSpawnIsCancelledUnlessEnabled() {
        ServerLevel l = TestHost.level();
        // spawn returns null while cryotic is disabled.
        assertNull(CRYOTIC.get().spawn(l, P, EntitySpawnReason.NATURAL));
        assertNotNull(PEWDIEPIE.get().spawn(l, P, EntitySpawnReason.NATURAL));
        // Only the streamer mob exists, so the blocked cryotic spawn left nothing in the level.
        assertEquals(1, l.getAllEntities().size());
        Config.ENABLE_CRYOTIC.set(true);
        assertNotNull(CRYOTIC.get().spawn(l, P, EntitySpawnReason.NATURAL));
    }

    static boolean aur(ServerLevel l, boolean forestOnly, double... rolls) {
        // Calls the Aurorian monster rule directly, using Jane's chances and the forest-only
        // switch.
        return AurorianSpawnRules.canSpawnMonster(JANE.get(), l, EntitySpawnReason.NATURAL, P, new Rolls(rolls),
                Config.JANE_SPAWN_CHANCE, Config.JANE_NIGHTMARE_CHANCE, forestOnly);
    }

    @Test
    void aurorianRulesOnlyInTheAurorian() {
        ServerLevel a = lvl("theaurorian:the_aurorian");
        // Outside the Aurorian dimension, this rule rejects without drawing.
        assertFalse(aur(TestHost.level(), false));
        assertTrue(aur(a, false, 0.05));
        assertFalse(aur(a, false, 0.5));
        // With forest-only set and no tagged biome, the rule rejects before drawing.
        assertFalse(aur(a, true));
        var forest = new Holder.Reference<>(ResourceKey.create(Registries.BIOME, Identifier.parse("a:f")), new Biome());
        // The tag is what makes this biome count as an Aurorian forest spawn biome.
        forest.addTag(TagKey.create(Registries.BIOME, Identifier.parse("creepypastacraft:aurorian_forest_spawn_biomes")));
        a.setBiome(forest);
        assertTrue(aur(a, true, 0));
        Config.JANE_SPAWN_CHANCE.set(0.0);
        // Zero normal chance rejects here too, without drawing.
        assertFalse(aur(a, false));
    }
}
