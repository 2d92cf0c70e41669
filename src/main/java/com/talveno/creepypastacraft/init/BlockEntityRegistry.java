/*
 * Registers the block entity types for the laptop and computer blocks under the creepypastacraft
 * namespace, each tied to one block from BlockRegistry.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.common.block.entity.ComputerBlockEntity;
import com.talveno.creepypastacraft.common.block.entity.LaptopBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockEntityRegistry {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "creepypastacraft");

    /**
     * The block is fetched inside the lambda, so it resolves only when this register fires; blocks
     * are registered before block entity types, and each type accepts only the one block listed.
     */
    public static final Supplier<BlockEntityType<LaptopBlockEntity>> LAPTOP_BE = BLOCK_ENTITIES.register("laptop",
            () -> new BlockEntityType<>(LaptopBlockEntity::new, new Block[]{BlockRegistry.LAPTOP.get()}));

    public static final Supplier<BlockEntityType<ComputerBlockEntity>> COMPUTER_BE = BLOCK_ENTITIES.register("computer",
            () -> new BlockEntityType<>(ComputerBlockEntity::new, new Block[]{BlockRegistry.COMPUTER.get()}));
}
