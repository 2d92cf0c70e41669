// Stand-in for Minecraft (not the real game): the vanilla blocks the mod touches, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().noCollision().air());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F));
    public static final Block WHEAT = register("wheat", CropBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollision());
    public static final Block BEETROOTS = register("beetroots", CropBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollision());
    public static final Block COCOA = register("cocoa", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.2F, 3.0F).noOcclusion());
    public static final Block MELON = register("melon", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_LIGHT_GREEN).strength(1.0F));
    public static final Block PUMPKIN = register("pumpkin", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(1.0F));
    public static final Block MELON_STEM = register("melon_stem", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollision());
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollision());
    public static final Block POPPY = register("poppy", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollision());
    public static final Block WITHER_SKELETON_SKULL = register("wither_skeleton_skull", Block::new, BlockBehaviour.Properties.of().strength(1.0F).noOcclusion());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
