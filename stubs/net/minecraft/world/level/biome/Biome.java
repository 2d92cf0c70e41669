// Stand-in for Minecraft (not the real game): a biome (no climate data).
package net.minecraft.world.level.biome;

public class Biome {
}
