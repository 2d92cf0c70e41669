// Stand-in for Minecraft (not the real game): the single-value type.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
