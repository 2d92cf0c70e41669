// Stand-in for Minecraft (not the real game): read/write access to a level.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
