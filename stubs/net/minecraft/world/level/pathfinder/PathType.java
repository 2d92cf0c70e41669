// Stand-in for Minecraft (not the real game): path node kinds and their default malus.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    LAVA(-1.0F),
    FIRE(-1.0F),
    FIRE_IN_NEIGHBOR(8.0F);

    PathType(float malus) {
    }
}
