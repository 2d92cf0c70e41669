// Stand-in for Minecraft (not the real game): path node kinds.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    LAVA,
    FIRE,
    FIRE_IN_NEIGHBOR
}
