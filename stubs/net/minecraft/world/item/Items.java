// Stand-in for Minecraft (not the real game): the vanilla items the mod touches, registered as minecraft:<name>.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item PAPER = register("paper");
    public static final Item GOLD_INGOT = register("gold_ingot");
    /**
     * A plain BlockItem in this stub; in the game this item is a standing-and-wall block item that
     * can also place the wall skull.
     */
    public static final Item WITHER_SKELETON_SKULL = registerBlock("wither_skeleton_skull", Blocks.WITHER_SKELETON_SKULL, new Item.Properties().rarity(Rarity.RARE));
    public static final Item POPPY = registerBlock("poppy", Blocks.POPPY, new Item.Properties());
    /**
     * These raw and cooked foods carry no food properties here, while in the game each one is
     * edible.
     */
    public static final Item BEEF = register("beef");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item CHICKEN = register("chicken");
    public static final Item COOKED_CHICKEN = register("cooked_chicken");
    public static final Item PORKCHOP = register("porkchop");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item MUTTON = register("mutton");
    public static final Item COOKED_MUTTON = register("cooked_mutton");
    public static final Item RABBIT = register("rabbit");
    public static final Item COOKED_RABBIT = register("cooked_rabbit");
    public static final Item SALMON = register("salmon");
    public static final Item COOKED_SALMON = register("cooked_salmon");
    public static final Item COD = register("cod");
    public static final Item COOKED_COD = register("cooked_cod");
    public static final Item WHEAT_SEEDS = registerBlock("wheat_seeds", Blocks.WHEAT, new Item.Properties());
    public static final Item BEETROOT_SEEDS = registerBlock("beetroot_seeds", Blocks.BEETROOTS, new Item.Properties());
    public static final Item COCOA_BEANS = registerBlock("cocoa_beans", Blocks.COCOA, new Item.Properties());
    public static final Item MELON_SEEDS = registerBlock("melon_seeds", Blocks.MELON_STEM, new Item.Properties());
    public static final Item PUMPKIN_SEEDS = registerBlock("pumpkin_seeds", Blocks.PUMPKIN_STEM, new Item.Properties());
    public static final Item DIAMOND_SWORD = register("diamond_sword", Item::new, new Item.Properties().sword(ToolMaterial.DIAMOND, 3.0F, -2.4F));

    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }

    private static Item registerBlock(String name, Block block, Item.Properties properties) {
        return register(name, p -> new BlockItem(block, p), properties);
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
