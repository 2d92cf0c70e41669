package com.talveno.creepypastacraft.common.item;

import net.minecraft.world.item.Item;

/**
 * Its food comes from the properties it is registered with.
 */
public class PastaItem extends Item {

    public PastaItem(Properties properties) {
        super(properties);
    }
}
