/*
 * Drives the mod's older creatures in a shared test level, ticking it by hand and checking what
 * the level records (sounds, entity events, particles) along with dropped items, health and
 * effects. Each test spawns creatures with spawn, can pin their randomness with the fixed-value
 * source R, and advances time with tick. reload round-trips an entity through its saved tag to
 * check what persists. After every test, restore puts back any config values the test changed.
 */
package com.talveno.creepypastacraft.world.entity;

import static com.talveno.creepypastacraft.init.EntityRegistry.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.TestHost;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import org.junit.jupiter.api.*;

class ExistingCreaturesTest {
    final ServerLevel l = TestHost.level();
    /**
     * The player stands at the centre of block 0,64,0, so a creature spawned at x 0, z 5 is five
     * blocks ahead along z.
     */
    final ServerPlayer p = TestHost.player(l, .5, 64, .5);

    /** Every roll yields the fraction f. */
    record R(float f) implements RandomSource {
        public int nextInt() { return 0; }
        /**
         * Truncates f times b, so the roll stays in 0..b-1 while f is below 1: with b 3, f .5
         * gives 1 and f 0 gives 0, which is how the baby mothman test makes one taming roll fail
         * and the next succeed.
         */
        public int nextInt(int b) { return (int) (f * b); }
        public long nextLong() { return 0; }
        public float nextFloat() { return f; }
        public double nextDouble() { return f; }
        /**
         * True only for fractions below one half, so R(0) and R(.25f) give true while R(.5f),
         * R(.75f) and R(.99f) give false.
         */
        public boolean nextBoolean() { return f < .5; }
        /**
         * Gaussian rolls, and integer and long rolls without a bound, are zero whatever f is.
         */
        public double nextGaussian() { return 0; }
    }

    @AfterEach
    void restore() {
        // Config values set directly by a test are put back by reloading the configuration after
        // every test.
        TestHost.HOST.reloadConfig();
    }

    <T extends Entity> T spawn(Supplier<EntityType<T>> type, int x, int z) {
        return type.get().spawn(l, new BlockPos(x, 64, z), EntitySpawnReason.COMMAND);
    }

    void tick(int n) { for (int i = 0; i < n; i++) l.tick(); }

    /**
     * Keeps the recorded sounds whose event is the very object the supplier returns, so get(0) is
     * the first such sound recorded.
     */
    List<Level.PlayedSound> sounds(Supplier<SoundEvent> s) { return l.sounds.stream().filter(x -> x.sound() == s.get()).toList(); }

    long drops(Supplier<Item> item) {
        // Counts item entities anywhere in the level, not stack sizes: three separate stacks count
        // 3, one stack of three counts 1.
        return l.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item.get())).count();
    }

    void use(Entity e, Item item) {
        // Two items are handed over, so a consumed one leaves a count of 1 and an unconsumed one
        // leaves 2, as the taming test checks.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        e.interact(p, InteractionHand.MAIN_HAND);
    }

    /**
     * Id of the most recent entity event the level recorded; it throws if none has been recorded
     * yet.
     */
    byte event() { return l.entityEvents.get(l.entityEvents.size() - 1).id(); }

    <T extends Entity> T reload(T e) {
        // Saves without the type id into a tag with no registry context, then loads that tag into
        // a fresh entity of the same type made with the load reason, so the copy shows only what
        // persistence keeps.
        TagValueOutput out = TagValueOutput.createWithoutContext();
        e.saveWithoutId(out);
        T copy = (T) e.getType().create(l, EntitySpawnReason.LOAD);
        copy.load(new TagValueInput(out.buildResult()));
        return copy;
    }

    @Test
    void babyMothmanTamesOneRollInThreeThenHealsAndSits() {
        BabyMothmanEntity m = spawn(BABY_MOTHMAN, 2, 0);
        // R(.5f) makes the taming roll fail: event 6 is the smoke of a failed taming, and one of
        // the two beef is used.
        m.setRandom(new R(.5f));
        use(m, Items.BEEF);
        assertTrue(!m.isTame() && event() == 6 && p.getMainHandItem().getCount() == 1);
        m.setRandom(new R(0));
        // Instant build leaves held items unconsumed, so after the successful roll under R(0),
        // shown by the hearts of event 7, the hand still holds two beef.
        p.getAbilities().instabuild = true;
        use(m, Items.BEEF);
        assertTrue(m.isOwnedBy(p) && event() == 7 && p.getMainHandItem().getCount() == 2);
        m.hurt(m.damageSources().generic(), 10);
        use(m, Items.BEEF);
        assertEquals(30, m.getHealth());
        // Paper toggles sitting; a tick is needed before the sit state, the overlay message and
        // gravity are checked, and a second use sets it flying again with no gravity.
        use(m, Items.PAPER);
        tick(1);
        assertTrue(m.isOrderedToSit() && !m.isNoGravity() && p.isLastMessageOverlay());
        assertEquals("entity.creepypastacraft.baby_mothman.sitting", p.getLastMessage().getString());
        use(m, Items.PAPER);
        tick(1);
        assertTrue(m.isNoGravity());
    }

    @Test
    void babyMothmanKnifeHitsForTwentyDiaperSoftensAndBothAreSavedAndDropped() {
        Set<Integer> genders = new HashSet<>();
        // The assertion needs both genders, 0 and 1, among thirty fresh spawns.
        for (int i = 0; i < 30; i++) genders.add(spawn(BABY_MOTHMAN, 0, 0).getGender());
        assertEquals(Set.of(0, 1), genders);
        BabyMothmanEntity m = spawn(BABY_MOTHMAN, 2, 0);
        m.tame(p);
        use(m, ItemRegistry.KILL_KNIFE.get());
        use(m, ItemRegistry.DIAPER.get());
        Villager v = spawn(() -> EntityType.VILLAGER, 2, 0);
        m.setTarget(v);
        tick(1);
        // The knife hit takes 20 from the villager while base attack damage stays 5, so the knife
        // does not raise the attribute.
        assertEquals(v.getMaxHealth() - 20, v.getHealth());
        assertEquals(5, m.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
        // The diaper cuts mob hits, 8 to 3 and 2 to 1, while 2 magic damage passes whole: 35 - 3 -
        // 1 - 2 = 29.
        m.hurt(m.damageSources().mobAttack(v), 8);
        m.hurt(m.damageSources().mobAttack(v), 2);
        m.hurt(m.damageSources().magic(), 2);
        assertEquals(35 - 3 - 1 - 2, m.getHealth());
        BabyMothmanEntity copy = reload(m);
        assertTrue(copy.getGender() == m.getGender() && copy.hasKnife() && copy.hasDiaper());
        m.hurt(m.damageSources().magic(), 100);
        // On death the knife and the diaper each come out as an item entity.
        assertEquals(2, drops(ItemRegistry.KILL_KNIFE) + drops(ItemRegistry.DIAPER));
    }

    @Test
    void eyelessJackTeleportsToASixTickGazeUnlessTheEventIsCancelledOrTheSpotIsInAWall() {
        EyelessJackEntity j = spawn(EYELESS_JACK, 0, 6);
        p.lookAt(j.getEyePosition());
        Consumer<EntityTeleportEvent> cancel = e -> e.setCanceled(true);
        // Cancels every teleport during the first six ticks of gaze; removing it in finally keeps
        // a failing tick from leaving it on the global bus for later tests.
        NeoForge.EVENT_BUS.addListener(EntityTeleportEvent.class, cancel);
        try {
            tick(6);
        } finally {
            NeoForge.EVENT_BUS.unregister(cancel);
        }
        tick(5);
        // Five ticks later the jack is still at z 6.5, so the cancelled attempt did not move it.
        assertEquals(6.5, j.getZ());
        // The spot two blocks off on x and z is inside a wall at the player's height: no teleport.
        j.setRandom(new R(.75f));
        // Flag 3 updates neighbours and sends the change to clients; stone at heights 64 and 65
        // fills both blocks a two-tall creature would stand in.
        l.setBlock(new BlockPos(2, 64, 2), Blocks.STONE.defaultBlockState(), 3);
        l.setBlock(new BlockPos(2, 65, 2), Blocks.STONE.defaultBlockState(), 3);
        tick(1);
        assertEquals(6.5, j.getZ());
        j.setRandom(new R(.25f));
        tick(6);
        // With R(.25f) the chosen spot is clear, and after a full six-tick gaze the jack lands
        // within four blocks of the player at height 64.
        assertTrue(Math.abs(j.getX() - p.getX()) <= 4 && Math.abs(j.getZ() - p.getZ()) <= 4 && j.getY() == 64);
    }

    @Test
    void eyelessJackHitBlindsAndBurnsAndLootingRaisesTheHiltChance() {
        l.setDifficulty(Difficulty.NORMAL);
        // Both jacks roll .3, above the .2 drop chance, so the first kill without looting drops no
        // hilt, while Looting III lifts the chance past .3 for the second kill.
        Config.EYELESS_JACK_DROP_CHANCE.set(.2);
        EyelessJackEntity j = spawn(EYELESS_JACK, 0, 1), k = spawn(EYELESS_JACK, 0, 1);
        j.setRandom(new R(.3f));
        k.setRandom(new R(.3f));
        j.setTarget(p);
        tick(1);
        // Blindness lasts 140 ticks, give or take one, and the same hit sets the player on fire.
        assertEquals(140, p.getEffect(BLINDNESS).getDuration(), 1);
        assertTrue(p.isOnFire());
        j.hurt(j.damageSources().playerAttack(p), 100);
        assertEquals(0, drops(ItemRegistry.HILT_BLACK));
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(l.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3);
        p.setItemInHand(InteractionHand.MAIN_HAND, sword);
        k.hurt(k.damageSources().playerAttack(p), 100);
        assertEquals(1, drops(ItemRegistry.HILT_BLACK));
    }

    @Test
    void sleepingPlayerIsHandedToAJackWhoComesTwentyTicksAfterWaking() {
        Config.EYELESS_JACK_SPAWN_CHANCE.set(1.0);
        // Spawn chance 1 makes the night visit certain, and clock time 14000 is night.
        l.setOverworldClockTime(14000);
        EyelessJackEntity j = spawn(EYELESS_JACK, 40, 0);
        p.startSleeping(new BlockPos(0, 64, 0));
        tick(30);
        // While asleep the player gets a jack_spawned flag in persistent data, and waking empties
        // that data again.
        assertTrue(p.getPersistentData().getBooleanOr("jack_spawned", false));
        p.stopSleepInBed(false, true);
        assertTrue(p.getPersistentData().keySet().isEmpty());
        // The jack, waiting at x 40.5, does not move for nineteen ticks after waking; on the
        // twentieth it is within six blocks and targets the player.
        tick(19);
        assertEquals(40.5, j.getX());
        tick(1);
        assertTrue(j.distanceTo(p) < 6 && j.getTarget() == p);
    }

    @Test
    void janeScreamsAtHerFirstTargetOnlyAndDrops() {
        Config.CREEPY_SOUND_VOLUME.set(.5);
        JaneEntity j = spawn(JANE, 0, 4);
        // Jeff, two blocks beyond Jane, is her first target; the scream plays on that tick at the
        // configured .5, and switching her to the player adds no second scream.
        spawn(JEFF, 0, 6);
        tick(1);
        assertEquals(.5f, sounds(SoundRegistry.JANE_ATTACK).get(0).volume());
        j.setTarget(p);
        assertEquals(1, sounds(SoundRegistry.JANE_ATTACK).size());
        j.setRandom(new R(0));
        j.hurt(j.damageSources().playerAttack(p), 100);
        // Under R(0) the kill drops exactly two item entities, a black hilt and a poppy.
        assertEquals(2, drops(ItemRegistry.HILT_BLACK) + drops(() -> Items.POPPY));
    }

    @Test
    void rakeClimbsScreamsSpeaksOnlyWithSoundsAndDropsCookedMeatWhenBurning() {
        Config.CREEPY_SOUND_VOLUME.set(.5);
        RakeEntity r = spawn(RAKE, 0, 4);
        // Forced horizontal collision makes the rake climb within two ticks at an upward speed of
        // .15.
        r.horizontalCollision = true;
        tick(2);
        assertTrue(r.isClimbing());
        assertEquals(.15, r.getDeltaMovement().y, 1e-9);
        assertEquals(1, sounds(SoundRegistry.RAKE_ATTACK).size());
        r.setRandom(new R(0));
        r.playAmbientSound();
        // Under R(0) the ambient voice is RAKE_VOICE1 at .25, half the configured .5; once creepy
        // sounds are off, another call adds none.
        assertEquals(.25f, sounds(SoundRegistry.RAKE_VOICE1).get(0).volume());
        Config.ENABLE_CREEPY_SOUNDS.set(false);
        r.playAmbientSound();
        assertEquals(1, sounds(SoundRegistry.RAKE_VOICE1).size());
        // R(.99f) makes every bounded roll its highest value; burning at death yields three cooked
        // meat item entities.
        r.setRandom(new R(.99f));
        r.igniteForSeconds(5);
        r.hurt(r.damageSources().generic(), 100);
        assertEquals(3, drops(ItemRegistry.COOKED_RAKE_MEAT));
    }

    @Test
    void seedEaterEatsACropInTwentyOneTicksAndHuntsOnlyBabyVillagers() {
        SeedEaterEntity s = spawn(SEEDEATER, 0, 0);
        BlockPos crop = new BlockPos(1, 64, 0);
        l.setBlock(crop, Blocks.WHEAT.defaultBlockState(), 3);
        // Hurt first so the healing from eating shows in its health.
        s.hurt(s.damageSources().generic(), 10);
        tick(20);
        assertTrue(l.getBlockState(crop).is(Blocks.WHEAT));
        // After 20 ticks the wheat still stands with five bursts of eight particles recorded; on
        // tick 21 it is gone and health reads 39.
        assertEquals(5, l.particles.stream().filter(x -> x.count() == 8).count());
        tick(1);
        assertTrue(l.getBlockState(crop).isAir());
        assertEquals(39, s.getHealth());
        spawn(() -> EntityType.VILLAGER, 3, 0);
        tick(1);
        // An adult villager three blocks off draws no target, while a baby one does.
        assertNull(s.getTarget());
        Villager baby = spawn(() -> EntityType.VILLAGER, 4, 0);
        baby.setBaby(true);
        tick(1);
        assertSame(baby, s.getTarget());
        // Fire damage is refused, so hurt returns false.
        assertFalse(s.hurt(s.damageSources().inFire(), 5));
        s.setRandom(new R(0));
        s.hurt(s.damageSources().generic(), 100);
        assertEquals(5, drops(() -> Items.WHEAT_SEEDS) + drops(() -> Items.MELON_SEEDS) + drops(() -> Items.PUMPKIN_SEEDS)
                + drops(() -> Items.BEETROOT_SEEDS) + drops(() -> Items.COCOA_BEANS));
    }

    @Test
    void slendrinaScaresOncePerCooldownHurtsEachSecondAndTeleportsNearAFarPlayer() {
        SlendrinaEntity s = spawn(SLENDRINA, 0, 5);
        // The player looks at Slendrina every tick for twenty ticks; blindness is removed each
        // tick, and only the first scare's is checked: 100 ticks long with her still about five
        // blocks away.
        for (int i = 0; i < 20; i++) {
            p.lookAt(s.getEyePosition());
            tick(1);
            if (i == 0) {
                assertEquals(100, p.getEffect(BLINDNESS).getDuration(), 1);
                assertEquals(5, s.distanceTo(p), 1);
            }
            p.removeEffect(BLINDNESS);
        }
        List<Level.PlayedSound> scares = new ArrayList<>(sounds(SoundRegistry.SLENDRINA_SCARE_1));
        scares.addAll(sounds(SoundRegistry.SLENDRINA_SCARE_2));
        // Both scare events together hold one play at volume 1.5, and the player went from 20 to
        // 16 health over the twenty ticks.
        assertTrue(scares.size() == 1 && scares.get(0).volume() == 1.5f && p.getHealth() == 16);
        // Turned to yaw 90 and thirteen blocks from Slendrina, the player is far; under R(0) one
        // tick brings her to exactly four blocks away.
        p.setYRot(90);
        s.teleportTo(.5, 64, 8);
        p.teleportTo(.5, 64, -5);
        s.setRandom(new R(0));
        tick(1);
        assertEquals(4, s.distanceTo(p), 1e-6);
        int n = l.sounds.size();
        s.hurt(s.damageSources().generic(), 1);
        // A small hit plays no sound.
        assertEquals(n, l.sounds.size());
    }

    @Test
    void smileDogTransformsForALookingPlayerAndRevertsWhenNoneLooks() {
        SmileDogEntity d = spawn(SMILEDOG, 0, 5);
        p.lookAt(d.getBoundingBox().getCenter());
        tick(1);
        // Looking at the dog's centre transforms it within a tick: it targets the player, applies
        // nausea and Slowness III (amplifier 2), and a wolf growl plays.
        assertTrue(d.isTransformed() && d.getTarget() == p && p.hasEffect(NAUSEA) && p.getEffect(SLOWNESS).getAmplifier() == 2);
        assertTrue(l.sounds.stream().anyMatch(s -> s.sound().location().getPath().equals("entity.wolf.growl")));
        p.removeEffect(NAUSEA);
        tick(1);
        // Nausea removed by hand is not given back on the next tick, and the blindness present
        // then has under 700 ticks left.
        assertTrue(!p.hasEffect(NAUSEA) && p.getEffect(BLINDNESS).getDuration() < 700);
        p.removeEffect(BLINDNESS);
        p.addEffect(new MobEffectInstance(BLINDNESS, 80));
        tick(1);
        // Blindness cut to 80 ticks is raised back above 600 on the next tick.
        assertTrue(p.getEffect(BLINDNESS).getDuration() > 600);
        p.setYRot(180);
        tick(1);
        // With the player turned away the dog stays transformed, and a reloaded copy keeps that
        // state.
        assertTrue(reload(d).isTransformed());
        p.setGameMode(GameType.CREATIVE);
        tick(1);
        // A creative player no longer counts: the dog reverts, and it is not removed even at a
        // squared distance of a million.
        assertFalse(d.isTransformed() || d.removeWhenFarAway(1e6));
    }
}
