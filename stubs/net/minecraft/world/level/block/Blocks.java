// Stand-in for Minecraft (not the real game): the vanilla blocks the mod touches, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().noCollision().air());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of());
    /**
     * Cocoa, pumpkin, both stems, poppy and the wither skeleton skull are plain Block in this
     * stub, unlike the game, which gives each its own block class.
     */
    public static final Block WHEAT = register("wheat", CropBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block BEETROOTS = register("beetroots", CropBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block COCOA = register("cocoa", Block::new, BlockBehaviour.Properties.of().noOcclusion());
    public static final Block MELON = register("melon", Block::new, BlockBehaviour.Properties.of());
    public static final Block PUMPKIN = register("pumpkin", Block::new, BlockBehaviour.Properties.of());
    public static final Block MELON_STEM = register("melon_stem", Block::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", Block::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block POPPY = register("poppy", Block::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block WITHER_SKELETON_SKULL = register("wither_skeleton_skull", Block::new, BlockBehaviour.Properties.of().noOcclusion());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}
