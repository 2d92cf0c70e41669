/*
 * Exercises the mod's items through the same calls a player's click or a world tick would make,
 * mostly in a fresh world with a stone floor and a player on it. Archive items summon a creature
 * onto the clicked floor, Stephano is thrown as a projectile, the Mothman egg is placed and
 * hatches, and the black hilt applies effects while held. Assertions read the world's recorded
 * sounds, game events, entities and effects.
 */
package com.talveno.creepypastacraft.common.item;

import static com.talveno.creepypastacraft.init.EntityRegistry.*;
import static com.talveno.creepypastacraft.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talveno.creepypastacraft.TestHost;
import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.common.entity.projectile.StephanoEntity;
import com.talveno.creepypastacraft.world.entity.BabyMothmanEntity;
import com.talveno.creepypastacraft.world.entity.MothmanEggEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private static final BlockPos FLOOR = new BlockPos(0, 63, 0);

    /** Uses the stack in the main hand on the top of the floor block at 0,63,0. */
    private static InteractionResult useOnFloor(Player player, ItemStack stack) {
        // The stack goes into the hand first so the context sees it as the held item; the click
        // hits the centre of the floor block's top face.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(FLOOR.getCenter(), Direction.UP, FLOOR, false)));
    }

    private static Entity only(Level level, Class<? extends Entity> type) {
        // Returns the first entity of the class, throwing if there is none.
        return level.getAllEntities().stream().filter(type::isInstance).findFirst().orElseThrow();
    }

    @Test
    void eachArchiveSummonsItsCreatureBesideTheFaceAndCreativeKeepsIt() {
        // The two lists pair by index, so an archive added to one needs its creature at the same
        // place in the other.
        List<Supplier<Item>> archives = List.of(ARCHIVE_SLENDERMAN, ARCHIVE_MOTHMAN, ARCHIVE_RAKE, ARCHIVE_STRIDER,
                ARCHIVE_SMILE, ARCHIVE_SEED, ARCHIVE_SQUIDWARD, ARCHIVE_JACK, ARCHIVE_JANE, ARCHIVE_JEFF, ARCHIVE_LAUGHING_JACK);
        List<Supplier<?>> types = List.of(SLENDER, MOTHMAN, RAKE, STRIDER, SMILEDOG, SEEDEATER, SQUIDWARD, EYELESS_JACK,
                JANE, JEFF, LAUGHING_JACK);
        for (int i = 0; i < archives.size(); i++) {
            // A new world per archive keeps only() from finding the creature summoned in the
            // previous round.
            ServerLevel level = TestHost.level();
            Player player = TestHost.player(level, 0.5, 64, 3.5);
            ItemStack stack = new ItemStack(archives.get(i).get());
            assertEquals(InteractionResult.CONSUME, useOnFloor(player, stack));
            Mob mob = (Mob) only(level, Mob.class);
            assertSame(types.get(i).get(), mob.getType());
            assertEquals(FLOOR.above(), mob.blockPosition());
            // Survival use consumes the item, keeps the mob persistent, plays the flint-and-steel
            // sound and emits an entity-place event at the floor block; in creative the same use
            // leaves the count at 1.
            assertTrue(mob.isPersistenceRequired() && stack.isEmpty());
            assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.FLINTANDSTEEL_USE));
            assertTrue(level.gameEvents.stream().anyMatch(e -> e.event() == GameEvent.ENTITY_PLACE && e.pos().equals(FLOOR)));
            player.setGameMode(GameType.CREATIVE);
            stack = new ItemStack(archives.get(i).get());
            useOnFloor(player, stack);
            assertEquals(1, stack.getCount());
        }
    }

    @Test
    void archiveFailsKeepingTheItemOnUnknownNameOrCancelledSpawnAndClientOnlyAnswers() {
        ServerLevel level = TestHost.level();
        Player player = TestHost.player(level, 0.5, 64, 3.5);
        // An archive whose name matches no creature fails and keeps its item, yet the
        // flint-and-steel sound has already played.
        ItemStack unknown = new ItemStack(new ArchiveItem(new Item.Properties(), "Nobody"));
        assertEquals(InteractionResult.FAIL, useOnFloor(player, unknown));
        assertEquals(1, unknown.getCount());
        assertEquals(SoundEvents.FLINTANDSTEEL_USE, level.sounds.get(0).sound());
        // Cancelling every finalize-spawn event makes a real archive fail too; the listener is on
        // the global bus, so it is removed in finally to keep it out of other tests.
        Consumer<FinalizeSpawnEvent> veto = e -> e.setSpawnCancelled(true);
        NeoForge.EVENT_BUS.addListener(veto);
        ItemStack jeff = new ItemStack(ARCHIVE_JEFF.get());
        try {
            assertEquals(InteractionResult.FAIL, useOnFloor(player, jeff));
        } finally {
            NeoForge.EVENT_BUS.unregister(veto);
        }
        assertEquals(1, jeff.getCount());
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        // On a client world the use answers SUCCESS without spawning anything.
        assertEquals(InteractionResult.SUCCESS, useOnFloor(new Player(client, "C"), jeff));
        assertTrue(client.getAllEntities().stream().noneMatch(Mob.class::isInstance));
        List<Component> lines = new ArrayList<>();
        // The tooltip's first line is the creature's name in gray.
        jeff.getItem().appendHoverText(jeff, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        assertEquals("Jeff The Killer", lines.get(0).getString());
        assertEquals(ChatFormatting.GRAY, lines.get(0).getStyle().getColor());
    }

    @Test
    void stephanoIsThrownAlongTheLookAndHurtsWhatItHits() {
        ServerLevel level = TestHost.level();
        Player player = TestHost.player(level, 0.5, 64, 0.5);
        // The target stands four blocks along +z from the player, on the line the thrown Stephano
        // must follow.
        Mob target = SQUIDWARD.get().spawn(level, new BlockPos(0, 64, 4), EntitySpawnReason.COMMAND);
        float health = target.getHealth();
        ItemStack stack = new ItemStack(ItemRegistry.STEPHANO.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Throwing spends one of the two items, and the projectile carries the Stephano item.
        stack.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount());
        StephanoEntity thrown = (StephanoEntity) only(level, StephanoEntity.class);
        assertSame(ItemRegistry.STEPHANO.get(), thrown.getItem().getItem());
        // Within ten ticks it must reach the target, hurt it and be removed.
        for (int i = 0; i < 10; i++) {
            level.tick();
        }
        assertTrue(thrown.isRemoved());
        assertTrue(target.getHealth() < health);
    }

    @Test
    void mothmanEggIsPlacedAndHatchesIntoABabyAfterItsSavedHatchTime() {
        ServerLevel level = TestHost.level();
        ItemStack stack = new ItemStack(ItemRegistry.MOTHMAN_EGG.get());
        assertEquals(InteractionResult.CONSUME, useOnFloor(TestHost.player(level, 0.5, 64, 3.5), stack));
        assertTrue(stack.isEmpty());
        MothmanEggEntity egg = (MothmanEggEntity) only(level, MothmanEggEntity.class);
        assertEquals(FLOOR.above(), egg.blockPosition());
        // 1800 ticks pass before saving; the egg is then discarded and a fresh one is loaded from
        // the tag and added to the world.
        for (int i = 0; i < 1800; i++) {
            level.tick();
        }
        TagValueOutput saved = TagValueOutput.createWithoutContext();
        egg.saveWithoutId(saved);
        egg.discard();
        MothmanEggEntity loaded = EntityRegistry.MOTHMAN_EGG.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(new TagValueInput(saved.buildResult()));
        level.addFreshEntity(loaded);
        // The loaded egg must still exist after 1799 ticks and hatch into a baby on the same block
        // on the 1800th.
        for (int i = 0; i < 1799; i++) {
            level.tick();
        }
        assertFalse(loaded.isRemoved());
        level.tick();
        BabyMothmanEntity baby = (BabyMothmanEntity) only(level, BabyMothmanEntity.class);
        assertTrue(loaded.isRemoved() && baby.blockPosition().equals(FLOOR.above()));
    }

    @Test
    void hiltBlackWithersAndBlindsOnlyWhileInTheMainHand() {
        ServerLevel level = TestHost.level();
        Player player = TestHost.player(level, 0.5, 64, 0.5);
        // In slot 1 while slot 0 is selected, the hilt applies nothing; once slot 1 is selected,
        // one tick gives wither and blindness at amplifier 1, the blindness lasting 40 ticks.
        player.getInventory().setItem(1, new ItemStack(HILT_BLACK.get()));
        level.tick();
        assertFalse(player.hasEffect(MobEffects.WITHER));
        player.getInventory().setSelectedSlot(1);
        level.tick();
        assertEquals(1, player.getEffect(MobEffects.WITHER).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.BLINDNESS).getAmplifier());
        assertEquals(40, player.getEffect(MobEffects.BLINDNESS).getDuration());
    }
}
