/*
 * Drives the laptop and computer blocks as a player would: placing the block item on the floor,
 * opening its menu, filling slots and ticking the world while watching recorded sounds, slots and
 * drops. JUnit builds a new instance for each test, so every test gets its own world and player. A
 * fixed RandomSource pins the random rewards. Coverage spans print and reward timing, lid state,
 * save and load, the screen's progress arrow and shift-click routing in both menus.
 */
package com.talveno.creepypastacraft.common.block;

import static com.talveno.creepypastacraft.init.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talveno.creepypastacraft.TestHost;
import com.talveno.creepypastacraft.client.gui.LaptopScreen;
import com.talveno.creepypastacraft.common.block.entity.ComputerBlockEntity;
import com.talveno.creepypastacraft.common.block.entity.LaptopBlockEntity;
import com.talveno.creepypastacraft.common.inventory.ComputerMenu;
import com.talveno.creepypastacraft.common.inventory.LaptopMenu;
import com.talveno.creepypastacraft.init.SoundRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class LaptopComputerTest {
    /**
     * The floor is stone at y 63, so this is the first free block above the floor's centre.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = TestHost.level();
    final ServerPlayer player = TestHost.player(level, 0.5, 64, 2.5);
    // Every roll takes its highest value.
    final RandomSource max = new RandomSource() {
        public int nextInt() { return 0; }
        public int nextInt(int bound) { return bound - 1; }
        public long nextLong() { return 0; }
        public float nextFloat() { return 0; }
        public double nextDouble() { return 0; }
        public boolean nextBoolean() { return false; }
        public double nextGaussian() { return 0; }
    };

    /** Places the item's block on the floor at POS as the player (facing north) would, then uses it. */
    @SuppressWarnings("unchecked")
    <T> T placeAndUse(Supplier<Item> item) {
        // Yaw 180 faces north, so the placed block turns south toward the player. The click hits
        // the top of the block below POS so the block lands at POS, and a second use opens its
        // menu; the cast is unchecked.
        player.setYRot(180);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        Vec3 at = new Vec3(0.5, 64, 0.5);
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(at, Direction.UP, POS.below(), false)));
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(at, Direction.UP, POS, false));
        return (T) level.getBlockEntity(POS);
    }

    List<Integer> ticks(int n, SoundEvent sound) {
        List<Integer> at = new ArrayList<>();
        for (int t = 1; t <= n; t++) {
            // Only sounds added during this tick are searched, and hits are numbered from 1; a
            // null sound matches nothing, so callers pass it just to advance time.
            int before = level.sounds.size();
            level.tick();
            if (level.sounds.subList(before, level.sounds.size()).stream().anyMatch(s -> s.sound().equals(sound))) at.add(t);
        }
        return at;
    }

    List<Item> drops() {
        // Item entities within two blocks of POS are what breaking the block dropped.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-2, 62, -2, 2, 66, 2))
                .stream().map(e -> e.getItem().getItem()).toList();
    }

    @Test
    void laptopFacesPlayerAndPrintsArchiveThroughItsTicker() {
        level.setRandom(max);
        LaptopBlockEntity laptop = placeAndUse(LAPTOP_ITEM);
        assertEquals(Direction.SOUTH, level.getBlockState(POS).getValue(LaptopBlock.FACING));
        assertInstanceOf(LaptopMenu.class, player.containerMenu);
        laptop.setItem(0, new ItemStack(Items.PAPER, 2));
        // The keyboard sound plays on the first tick and then every 80 ticks while printing,
        // giving ticks 1, 81 and 161; by tick 200 one sheet of paper has become an archive.
        assertEquals(List.of(1, 81, 161), ticks(200, SoundRegistry.KEYBOARD_COMPUTER.get()));
        assertEquals(SMILE.get(), laptop.getItem(1).getItem()); // last of the 11 archives
        assertEquals(1, laptop.getItem(0).getCount());
        level.setBlock(POS, level.getBlockState(POS).setValue(LaptopBlock.FACING, Direction.EAST), 3); // turning keeps the contents
        assertEquals(List.of(), drops());
        // Only removal drops the contents: the remaining paper and the printed archive.
        level.removeBlock(POS, false);
        assertEquals(List.of(Items.PAPER, SMILE.get()), drops());
    }

    @Test
    void laptopLidFollowsItsViewer() {
        LaptopBlockEntity laptop = placeAndUse(LAPTOP_ITEM);
        // Opening counts the viewer and queues block event 1 with value 1; the open sound plays
        // once, on the first tick, and the lid is fully open within ten.
        assertEquals(1, laptop.numUsingPlayers);
        assertEquals(new Level.BlockEvent(POS, laptop.getBlockState().getBlock(), 1, 1), level.blockEvents.get(0));
        assertEquals(List.of(1), ticks(10, SoundEvents.CHEST_OPEN));
        assertEquals(1.0f, laptop.lidAngle);
        // Closing drops the count to zero, plays one close sound and brings the lid back to 0.
        player.closeContainer();
        assertEquals(0, laptop.numUsingPlayers);
        assertEquals(1, ticks(10, SoundEvents.CHEST_CLOSE).size());
        assertEquals(0.0f, laptop.lidAngle);
    }

    @Test
    void laptopMakesNoProgressOnOtherInputOrFullOutput() {
        LaptopBlockEntity laptop = placeAndUse(LAPTOP_ITEM);
        SoundEvent keys = SoundRegistry.KEYBOARD_COMPUTER.get();
        // A poppy is not a valid input, so printing never starts and no keyboard sound plays.
        laptop.setItem(0, new ItemStack(Items.POPPY));
        assertEquals(List.of(), ticks(200, keys));
        laptop.setItem(0, new ItemStack(Items.PAPER));
        // With an archive already in the output, the paper is left alone and progress stays at 0.
        laptop.setItem(1, new ItemStack(ARCHIVE_JEFF.get()));
        assertEquals(List.of(), ticks(200, keys));
        assertEquals(1, laptop.getItem(0).getCount());
        assertEquals(ARCHIVE_JEFF.get(), laptop.getItem(1).getItem());
        assertEquals(0, laptop.standardPrintTime);
    }

    @Test
    void laptopContentsAndProgressSurviveSaveAndLoad() {
        LaptopBlockEntity laptop = placeAndUse(LAPTOP_ITEM);
        laptop.setItem(0, new ItemStack(Items.PAPER, 5));
        // 50 ticks is a quarter of the 200-tick print, so the paper is still unspent when saved.
        ticks(50, null);
        TagValueOutput out = TagValueOutput.createWithoutContext();
        laptop.saveCustomOnly(out);
        // A second laptop beside the first receives the saved data, so its contents and progress
        // can only come from the tag.
        level.setBlock(POS.east(), laptop.getBlockState(), 3);
        LaptopBlockEntity loaded = (LaptopBlockEntity) level.getBlockEntity(POS.east());
        loaded.loadCustomOnly(new TagValueInput(out.buildResult()));
        assertEquals(5, loaded.getItem(0).getCount());
        assertEquals(Items.PAPER, loaded.getItem(0).getItem());
        assertEquals(50, loaded.standardPrintTime);
    }

    @Test
    void laptopScreenShowsThePaperAndAnArrowThatGrowsWithTheProgress() {
        LaptopBlockEntity laptop = placeAndUse(LAPTOP_ITEM);
        laptop.setItem(0, new ItemStack(Items.PAPER, 2));
        ticks(100, null);
        // The screen is built over the open menu and initialised at 176 by 166 before its draw
        // calls are recorded.
        LaptopScreen screen = new LaptopScreen((LaptopMenu) player.containerMenu, player.getInventory(), Component.empty());
        screen.init(Minecraft.getInstance(), 176, 166);
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractRenderState(g, 0, 0, 0);
        // Only blit calls are kept; the width checked is 100 × 24 / 200.
        List<GuiGraphicsExtractor.Call> blits = g.calls.stream().filter(c -> c.method().equals("blit")).toList();
        assertEquals(12, blits.get(1).args().get(6)); // half of the 24-pixel arrow at 100 of 200 ticks
        assertTrue(g.calls.stream().anyMatch(c -> c.method().equals("item") && ((ItemStack) c.args().get(0)).is(Items.PAPER)));
    }

    @Test
    void computerTurnsGoldIntoAReward() {
        // With the fixed random, each bounded roll lands on its last option.
        level.setRandom(max);
        ComputerBlockEntity computer = placeAndUse(COMPUTER);
        ComputerMenu menu = (ComputerMenu) player.containerMenu;
        computer.setItem(0, new ItemStack(Items.GOLD_INGOT, 2));
        ticks(199, null);
        // 199 × 24 / 200 = 23.88, which the menu must round down to 23; the 200th tick then
        // finishes the purchase and uses one of the two gold ingots.
        assertEquals(23, menu.getScaledProgress(24));
        ticks(1, null);
        assertEquals(DIAPER.get(), computer.getItem(1).getItem()); // highest roll of doPurchase's table
        assertEquals(1, computer.getItem(0).getCount());
        // Removing the block drops the remaining gold and the reward.
        level.removeBlock(POS, false);
        assertEquals(List.of(Items.GOLD_INGOT, DIAPER.get()), drops());
    }

    @Test
    void menusShiftClickInputInAndOutputOut() {
        for (Object[] c : new Object[][] {{LAPTOP_ITEM, Items.PAPER}, {COMPUTER, Items.GOLD_INGOT}}) {
            // Any block left from the previous round is removed first, so the item is placed on an
            // empty spot.
            level.removeBlock(POS, false);
            Container box = placeAndUse((Supplier<Item>) c[0]);
            var menu = player.containerMenu;
            player.getInventory().setItem(0, new ItemStack((Item) c[1], 3));
            player.getInventory().setItem(1, new ItemStack(Items.POPPY));
            // The output slot rejects the input item.
            assertFalse(menu.getSlot(1).mayPlace(new ItemStack((Item) c[1])));
            // With two machine slots before 27 main inventory slots, hotbar slots 0 and 1 are menu
            // slots 29 and 30. The stack of three moves into the input slot, and the poppy stays
            // put.
            menu.quickMoveStack(player, 29);
            menu.quickMoveStack(player, 30);
            assertEquals(3, box.getItem(0).getCount());
            assertEquals(Items.POPPY, player.getInventory().getItem(1).getItem());
            box.setItem(1, new ItemStack(TEDDY.get()));
            // Shift-clicking the output sends it to inventory index 8, the last hotbar slot, so
            // output fills the player's slots from the end.
            menu.quickMoveStack(player, 1);
            assertTrue(box.getItem(1).isEmpty());
            assertEquals(TEDDY.get(), player.getInventory().getItem(8).getItem());
            assertTrue(menu.stillValid(player));
            // Once the block is gone the menu no longer counts as valid for the player.
            level.removeBlock(POS, false);
            assertFalse(menu.stillValid(player));
        }
    }
}
