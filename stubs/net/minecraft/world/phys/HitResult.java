// Stand-in for Minecraft (not the real game): result of a ray or movement hit test.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) {
    }

    public abstract Type getType();

    public enum Type { MISS, BLOCK, ENTITY }
}
