/*
 * Drops food items from the lotsoffoodrev mod at an entity's position, doing nothing on the client
 * or when that mod is not loaded. Each public method picks an item id, a count and sometimes a
 * chance, then passes the id to drop. drop resolves the id in the item registry under the mod's
 * namespace and hands the stack to PortEntityDrops.spawn. Ids that resolve to nothing or to air
 * are skipped silently, so that item simply does not drop.
 */
package com.talveno.creepypastacraft.compat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;

public final class LotsOfFoodCompat {
    private static final String MODID = "lotsoffoodrev";

    /**
     * These are item paths under the lotsoffoodrev namespace. Picks index these arrays uniformly,
     * so adding an entry lowers each other item's odds.
     */
    private static final String[] MUFFINS = {"cupcake", "chocolate_cupcake", "strawberry_cupcake"};
    private static final String[] CANDIES = {
            "black_candy", "red_candy", "green_candy", "brown_candy", "blue_candy",
            "purple_candy", "cyan_candy", "light_gray_candy", "gray_candy", "pink_candy",
            "lime_candy", "yellow_candy", "light_blue_candy", "magenta_candy", "orange_candy",
            "white_candy",
    };
    private static final String[] ICE_CREAMS = {
            "chocolate_ice_cream", "apple_ice_cream", "melon_ice_cream", "caramel_ice_cream",
            "coco_ice_cream", "grape_ice_cream", "banana_ice_cream", "strawberry_ice_cream",
            "vanilla_ice_cream", "cherry_ice_cream", "white_chocolate_ice_cream", "coffee_ice_cream",
    };
    private static final String[] DONUTS = {"chocolate_donut", "glazed_donut", "strawberry_donut", "grape_donut"};

    private LotsOfFoodCompat() {
    }

    public static void dropRandomMuffin(Entity entity, RandomSource random) {
        // The client test comes first, so drops happen only on the server. The roll nextFloat() >=
        // 0.5 rejects about half the calls, so a muffin drops roughly 50% of the time.
        if (entity.level().isClientSide() || !isLoaded() || random.nextFloat() >= 0.5F) {
            return;
        }
        drop(entity, MUFFINS[random.nextInt(MUFFINS.length)], 1);
    }

    public static void dropRandomChocolate(Entity entity, RandomSource random) {
        if (entity.level().isClientSide() || !isLoaded() || random.nextFloat() >= 0.5F) {
            return;
        }
        // nextInt(10) gives 0 to 9: 0 picks spicy_chocolate (10%), 1 to 4 pick white_chocolate
        // (40%), and 5 to 9 pick chocolate (50%), all after the 50% gate above.
        int roll = random.nextInt(10);
        String itemId = roll == 0 ? "spicy_chocolate" : roll < 5 ? "white_chocolate" : "chocolate";
        drop(entity, itemId, 1);
    }

    public static void dropRawSquid(Entity entity) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        drop(entity, "raw_squid", 2);
    }

    public static void dropRandomCandies(Entity entity, RandomSource random) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        // nextInt(3) gives 0 to 2, so 4 to 6 candies drop. Each candy is chosen independently, so
        // repeats are possible, and each becomes its own one-item stack.
        int amount = 4 + random.nextInt(3);
        for (int i = 0; i < amount; ++i) {
            drop(entity, CANDIES[random.nextInt(CANDIES.length)], 1);
        }
    }

    public static void dropRandomIceCreams(Entity entity, RandomSource random) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        // Makes two independent picks, which may be the same flavor, and spawns each as a separate
        // one-item stack.
        for (int i = 0; i < 2; ++i) {
            drop(entity, ICE_CREAMS[random.nextInt(ICE_CREAMS.length)], 1);
        }
    }

    public static void dropRandomDonut(Entity entity, RandomSource random) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        drop(entity, DONUTS[random.nextInt(DONUTS.length)], 1);
    }

    public static void dropSushi(Entity entity) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        drop(entity, "sushi", 1);
    }

    public static void dropDalterDile81Food(Entity entity) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        // These are two separate drops, so if one id does not resolve, the other still drops.
        drop(entity, "steak_sandwich", 1);
        drop(entity, "caramel_apple", 1);
    }

    public static void dropPizza(Entity entity) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        drop(entity, "pizza", 1);
    }

    public static void dropCrepes(Entity entity, RandomSource random) {
        if (entity.level().isClientSide() || !isLoaded()) {
            return;
        }
        // Drops 1 or 2 crepes, with equal chance, as a single stack.
        int amount = 1 + random.nextInt(2);
        drop(entity, "crepe", amount);
    }

    public static void dropHungerCake(Entity entity, RandomSource random) {
        // Passes only when nextFloat() < 0.2, so a hunger cake drops on about one call in five.
        if (entity.level().isClientSide() || !isLoaded() || random.nextFloat() >= 0.2F) {
            return;
        }
        drop(entity, "hunger_cake", 1);
    }

    /**
     * The registry lookup happens on every call. The null and air test covers ids the registry
     * does not hold, so callers need no check of their own.
     */
    private static void drop(Entity entity, String itemId, int count) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(MODID, itemId));
        if (item == null || item == Items.AIR) {
            return;
        }
        PortEntityDrops.spawn(entity, new ItemStack(item, count));
    }

    /**
     * Callers test this before any random roll, so while the mod is absent no random value is
     * consumed.
     */
    private static boolean isLoaded() {
        return ModList.get().isLoaded(MODID);
    }
}
