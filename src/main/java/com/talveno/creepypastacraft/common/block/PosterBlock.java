package com.talveno.creepypastacraft.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A decorative poster (tabcpc, smile, slendrina_family). It holds nothing and does nothing more.
 */
public class PosterBlock extends Block {

    public PosterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
