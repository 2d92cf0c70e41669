/*
 * Plain item whose only behaviour comes from its registered properties.
 */
package com.talveno.creepypastacraft.common.item;

import net.minecraft.world.item.Item;

public class TeddyItem extends Item {

    public TeddyItem(Properties properties) {
        super(properties);
    }
}
