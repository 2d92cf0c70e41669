// Stand-in for Minecraft (not the real game): type tag of a synced entity value (copy only, no networking).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    T copy(T value);
}
