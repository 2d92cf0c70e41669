// Stand-in for Minecraft (not the real game): data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
