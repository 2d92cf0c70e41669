// Stand-in for NeoForge (not the real loader): posted before an entity teleports; cancellable.
package net.neoforged.neoforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityTeleportEvent extends Event implements ICancellableEvent {
    private final double targetX;
    private final double targetY;
    private final double targetZ;

    // The level is taken as the project passes it; the stand-in does not keep it.
    public EntityTeleportEvent(Entity entity, ServerLevel level, double targetX, double targetY, double targetZ) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
    }

    public double getTargetX() {
        return targetX;
    }

    public double getTargetY() {
        return targetY;
    }

    public double getTargetZ() {
        return targetZ;
    }
}
