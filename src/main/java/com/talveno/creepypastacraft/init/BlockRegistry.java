/*
 * Registers five blocks in the creepypastacraft namespace: a laptop, a computer and three posters
 * that share PosterBlock and differ only in name and map color. Each block is built by its
 * supplier only when the deferred register fires, so get() works only after registration.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.common.block.ComputerBlock;
import com.talveno.creepypastacraft.common.block.LaptopBlock;
import com.talveno.creepypastacraft.common.block.PosterBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockRegistry {

    /**
     * This namespace must match the one used in each setId call and in BlockEntityRegistry.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "creepypastacraft");

    /**
     * The ID given to setId repeats the registration name, so both must change together; strength
     * 0 makes the block break instantly and gives it no blast resistance, and noOcclusion keeps it
     * from hiding the faces of neighbouring blocks.
     */
    public static final Supplier<Block> LAPTOP = BLOCKS.register("laptop", () ->
            new LaptopBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK,
                            Identifier.fromNamespaceAndPath("creepypastacraft", "laptop")))
                    .mapColor(MapColor.STONE)
                    .strength(0.0f)
                    .noOcclusion()
            )
    );

    /**
     * Uses the same properties as the laptop; BlockEntityRegistry binds COMPUTER_BE to this block.
     */
    public static final Supplier<Block> COMPUTER = BLOCKS.register("computer", () ->
            new ComputerBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK,
                            Identifier.fromNamespaceAndPath("creepypastacraft", "computer")))
                    .mapColor(MapColor.STONE)
                    .strength(0.0f)
                    .noOcclusion()
            )
    );

    /**
     * The three PosterBlock entries follow the laptop pattern, and only the name and the map
     * color, which sets how the block shows on maps, change.
     */
    public static final Supplier<Block> TAB_CPC = BLOCKS.register("tabcpc", () ->
            new PosterBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK,
                            Identifier.fromNamespaceAndPath("creepypastacraft", "tabcpc")))
                    .mapColor(MapColor.COLOR_BLACK)
                    .strength(0.0f)
                    .noOcclusion()
            )
    );

    public static final Supplier<Block> SMILE = BLOCKS.register("smile", () ->
            new PosterBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK,
                            Identifier.fromNamespaceAndPath("creepypastacraft", "smile")))
                    .mapColor(MapColor.COLOR_RED)
                    .strength(0.0f)
                    .noOcclusion()
            )
    );
    
    public static final Supplier<Block> SLENDRINA_FAMILY = BLOCKS.register("slendrina_family", () ->
            new PosterBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK,
                            Identifier.fromNamespaceAndPath("creepypastacraft", "slendrina_family")))
                    .mapColor(MapColor.COLOR_GRAY)
                    .strength(0.0f)
                    .noOcclusion()
            )
    );
}
