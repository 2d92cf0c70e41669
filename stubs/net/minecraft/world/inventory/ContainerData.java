// Stand-in for Minecraft (not the real game): int values a menu shares with its screen.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
