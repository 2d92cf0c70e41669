// Stand-in for Minecraft (not the real game): the server side level.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import javax.annotation.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /**
     * Only records the particle and returns count; the game returns how many players received it.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        this.particles.add(new SpawnedParticle(particle, x, y, z, dx, dy, dz, count, speed));
        return count;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity entity : this.getAllEntities()) {
            if (entity.getUUID().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }
}
