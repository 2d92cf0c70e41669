// Stand-in for Minecraft (not the real game): a particle to show (type plus options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
