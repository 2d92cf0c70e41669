// Stand-in for Minecraft (not the real game): why an entity is being spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    CHUNK_GENERATION,
    SPAWNER,
    TRIAL_SPAWNER,
    BREEDING,
    MOB_SUMMONED,
    SPAWN_ITEM_USE,
    COMMAND,
    LOAD
}
