// Stand-in for Minecraft (not the real game): game difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    NORMAL,
    HARD;
}
