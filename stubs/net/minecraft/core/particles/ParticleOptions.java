// Stand-in for Minecraft (not the real game): a particle to show.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
