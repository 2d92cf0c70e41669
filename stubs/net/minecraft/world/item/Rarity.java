// Stand-in for Minecraft (not the real game): item rarity.
package net.minecraft.world.item;

public enum Rarity {
    RARE,
    EPIC
}
