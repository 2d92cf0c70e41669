/*
 * Exercises the newer creatures and the streamer mobs by using their spawn items on the block at
 * 0,63,0 and ticking the shared level, with the player starting at 8.5,64,8.5, away from that
 * spot. set saves each config value before its first change in a test, and restore writes those
 * values back after it. To trigger attacks, tests move the player next to a creature at
 * 1.5,64,0.5. Results are read from the level's recorded sounds and from dropped items.
 */
package com.talveno.creepypastacraft.world.entity;

import static com.talveno.creepypastacraft.init.EntityRegistry.*;
import static com.talveno.creepypastacraft.init.ItemRegistry.*;
import static com.talveno.creepypastacraft.init.SoundRegistry.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.TestHost;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import org.junit.jupiter.api.*;

class NewCreaturesTest {
    final Object host = TestHost.HOST;
    final ServerLevel level = TestHost.level();
    final ServerPlayer player = TestHost.player(level, 8.5, 64, 8.5);
    final Map<ConfigValue<Object>, Object> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    <T> void set(ConfigValue<T> key, T value) {
        // putIfAbsent keeps the first saved value, so a key set twice in one test, as in the Jeff
        // and Laughing Jack tests, goes back to its value from before the test.
        saved.putIfAbsent((ConfigValue<Object>) key, key.get());
        key.set(value);
    }

    @AfterEach
    void restore() {
        // JUnit makes a new instance for each test by default, so this map holds only the current
        // test's changes.
        saved.forEach(ConfigValue::set);
    }

    /** The player uses the item on the stone at 0,63,0; returns the newest entity of the class. */
    <T extends Entity> T summon(Supplier<Item> item, Class<T> type) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item.get()));
        // Uses the held item on the upper face of block 0,63,0, as a right click on that block
        // would.
        player.getMainHandItem().useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, new BlockPos(0, 63, 0), false)));
        // The box spans x and z from -2 to 3 and heights 60 to 68; if nothing of the class is
        // inside, get(-1) throws.
        List<T> all = level.getEntitiesOfClass(type, new AABB(-2, 60, -2, 3, 68, 3));
        return all.get(all.size() - 1);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    @SafeVarargs
    final boolean played(Supplier<SoundEvent>... any) {
        // True if any recorded sound equals any of the given events.
        return level.sounds.stream().anyMatch(p -> Arrays.stream(any).anyMatch(s -> s.get().equals(p.sound())));
    }

    long drops(Supplier<Item> item) {
        // Counts item entities within nine blocks of the origin on x and z, not the sizes of their
        // stacks.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, 60, -9, 9, 70, 9)).stream().filter(e -> e.getItem().is(item.get())).count();
    }

    DamageSource byPlayer() {
        // The player is both the source and the attacker, so the damage is credited to the player.
        return player.damageSources().playerAttack(player);
    }

    @Test
    void slenderStalksUntilPlayerComesNearThenStrikesWithSwing() {
        set(Config.SLENDER_STALK_CHANCE, 1.0);
        SlenderEntity s = summon(ARCHIVE_SLENDERMAN, SlenderEntity.class);
        // Under stalk chance 1, with the player about twelve blocks off, twenty ticks pass with no
        // target and no sudden sound; one block away, the next tick brings target, sound, swing
        // and damage.
        tick(20);
        assertNull(s.getTarget());
        assertFalse(played(SLENDERMAN_SUDDEN));
        player.setPos(1.5, 64, 0.5);
        tick(1);
        assertSame(player, s.getTarget());
        assertTrue(played(SLENDERMAN_SUDDEN) && s.swinging && player.getHealth() < 20);
    }

    @Test
    void slenderNotStalkingTargetsAtOnceAndHitsWithoutSwingWhenAnimationOff() {
        set(Config.SLENDER_STALK_CHANCE, 0.0);
        set(Config.SLENDER_ATTACK_ANIMATION, false);
        SlenderEntity s = summon(ARCHIVE_SLENDERMAN, SlenderEntity.class);
        tick(1);
        assertSame(player, s.getTarget());
        player.setPos(1.5, 64, 0.5);
        tick(1);
        assertTrue(player.getHealth() < 20 && !s.swinging);
    }

    @Test
    void slenderRegainsHealAmountEveryFiveSeconds() {
        set(Config.SLENDER_HEAL_AMOUNT, 3.0);
        SlenderEntity s = summon(ARCHIVE_SLENDERMAN, SlenderEntity.class);
        // After 10 damage, health stays 50 until the hundredth tick (five seconds at twenty ticks
        // each), when the configured 3 brings it to 53.
        s.hurt(byPlayer(), 10);
        tick(99);
        assertEquals(50, s.getHealth());
        tick(1);
        assertEquals(53, s.getHealth());
    }

    @Test
    void mothmanHuntsTalksAndPlaysAttackSoundOnAHit() {
        MothmanEntity m = summon(ARCHIVE_MOTHMAN, MothmanEntity.class);
        tick(300);
        assertSame(player, m.getTarget());
        assertTrue(played(MOTHMAN_VOICE, MOTHMAN_VOICE1));
        assertFalse(played(MOTHMAN_ATTACK, MOTHMAN_ATTACK1));
        player.setPos(1.5, 64, 0.5);
        tick(1);
        // The attack sound appears only once the player is moved beside the mothman and hit.
        assertTrue(player.getHealth() < 20 && played(MOTHMAN_ATTACK, MOTHMAN_ATTACK1));
    }

    @Test
    void striderDropsRawMeatOrCookedWhenBurning() {
        summon(ARCHIVE_STRIDER, StriderEntity.class).hurt(byPlayer(), 100);
        long raw = drops(RAW_STRIDER_MEAT);
        assertTrue(raw > 0 && drops(COOKED_STRIDER_MEAT) == 0);
        StriderEntity burning = summon(ARCHIVE_STRIDER, StriderEntity.class);
        burning.igniteForSeconds(5);
        burning.hurt(byPlayer(), 100);
        // The unburnt kill drops only raw meat; the burning kill adds cooked meat and leaves the
        // raw count unchanged.
        assertTrue(drops(COOKED_STRIDER_MEAT) > 0 && drops(RAW_STRIDER_MEAT) == raw);
    }

    @Test
    void squidwardPicksEachMoodAtSpawnAndKeepsItWhenSaved() {
        Set<Integer> moods = new HashSet<>();
        TagValueOutput mad = TagValueOutput.createWithoutContext();
        for (int i = 0; i < 200 && moods.size() < 3; i++) {
            SquidwardEntity s = summon(ARCHIVE_SQUIDWARD, SquidwardEntity.class);
            // Only the first mood-2 summon is saved, because add returns false for a mood already
            // seen; the loop stops at three moods or 200 tries.
            if (moods.add(s.getMood()) && s.getMood() == 2) s.saveWithoutId(mad);
        }
        assertEquals(Set.of(0, 1, 2), moods);
        SquidwardEntity loaded = SQUIDWARD.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(new TagValueInput(mad.buildResult()));
        assertEquals(2, loaded.getMood());
    }

    @Test
    void jeffSaysGoToSleepOnItsTargetPerTalkChance() {
        set(Config.JEFF_TALK_CHANCE, 0.0);
        // At talk chance 0 Jeff stays silent for a tick; at chance 1 a second Jeff targets the
        // player and plays JEFF_KILL.
        summon(ARCHIVE_JEFF, JeffEntity.class);
        tick(1);
        assertFalse(played(JEFF_KILL));
        set(Config.JEFF_TALK_CHANCE, 1.0);
        JeffEntity j = summon(ARCHIVE_JEFF, JeffEntity.class);
        tick(1);
        assertSame(player, j.getTarget());
        assertTrue(played(JEFF_KILL));
    }

    @Test
    void laughingJackLaughsPerChanceOnlyWhileSoundsAreOn() {
        set(Config.LAUGHING_JACK_LAUGH_CHANCE, 1.0);
        set(Config.ENABLE_CREEPY_SOUNDS, false);
        summon(ARCHIVE_LAUGHING_JACK, LaughingJackEntity.class);
        // Laugh chance 1 gives no laugh while creepy sounds are off; once they are on, the next
        // tick laughs.
        tick(5);
        assertFalse(played(LAUGHING_JACK_LAUGH));
        set(Config.ENABLE_CREEPY_SOUNDS, true);
        tick(1);
        assertTrue(played(LAUGHING_JACK_LAUGH));
    }

    @Test
    void everyMonsterHuntsTheStreamersWhoStayPassive() {
        set(Config.ENABLE_CRYOTIC, true);
        set(Config.SLENDER_STALK_CHANCE, 0.0);
        for (Supplier<Item> egg : List.of(PEWDIEPIE_SPAWN_EGG, MUTAHAR_SPAWN_EGG, DALTERDILE81_SPAWN_EGG, CRYOTIC_SPAWN_EGG)) {
            // Moving the player far off leaves the streamer as the only nearby target.
            player.setPos(500, 64, 500);
            // summon searches for CryoticEntity, so each egg's creature must be one for it to be
            // found.
            CryoticEntity streamer = summon(egg, CryoticEntity.class);
            EntityType<?> t = streamer.getType();
            for (var type : List.of(SLENDER, MOTHMAN, RAKE, SMILEDOG, SEEDEATER, EYELESS_JACK, JEFF, JANE, LAUGHING_JACK, SLENDRINA)) {
                // Each monster spawns four blocks along x, must target the streamer after one
                // tick, and is discarded before the next, so only one is present at a time.
                Mob monster = (Mob) type.get().spawn(level, new BlockPos(4, 64, 0), EntitySpawnReason.MOB_SUMMONED);
                tick(1);
                assertSame(streamer, monster.getTarget(), type.get() + " on " + t);
                monster.discard();
            }
            player.setPos(1.5, 64, 0.5);
            tick(40);
            // With the player beside it for forty ticks, the streamer takes no target and deals no
            // damage.
            assertTrue(streamer.getTarget() == null && player.getHealth() == 20);
            // Discarding the streamer lets the next summon find the new one.
            streamer.discard();
        }
    }

    @Test
    void pewDiePieAndMutaharUseTheirOwnSounds() {
        PewDiePieEntity pewds = summon(PEWDIEPIE_SPAWN_EGG, PewDiePieEntity.class);
        MutaharEntity mutahar = summon(MUTAHAR_SPAWN_EGG, MutaharEntity.class);
        tick(300);
        assertTrue(played(PEWDS_SAY1, PEWDS_SAY2, PEWDS_SAY3) && played(MUTAHAR_VOICE));
        pewds.hurt(byPlayer(), 1);
        mutahar.hurt(byPlayer(), 1);
        assertTrue(played(PEWDS_HURT1, PEWDS_HURT2) && played(MUTAHAR_HURT_1, MUTAHAR_HURT_2));
        // A hit credited to a Jeff that was created but never added to the level plays PewDiePie's
        // scare sound.
        pewds.hurt(pewds.damageSources().mobAttack(JEFF.get().create(level, EntitySpawnReason.MOB_SUMMONED)), 1);
        assertTrue(played(PEWDS_SCARE));
        pewds.hurt(byPlayer(), 100);
        mutahar.hurt(byPlayer(), 100);
        assertTrue(played(PEWDS_DEATH1, PEWDS_DEATH2) && played(MUTAHAR_DEATH));
    }
}
