// Stand-in for NeoForge (not the real loader): lets mods set where their entity types may spawn naturally.
package net.neoforged.neoforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public enum Operation { REPLACE }

    private final List<EntityType<?>> types = new ArrayList<>();

    // The project only uses REPLACE, so every operation replaces the type's placement here.
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.register(type, placementType, heightmap, predicate);
        types.add(type);
    }

    /** Stand-in: the types given a placement through this event, for the host's summary. */
    public List<EntityType<?>> getTypes() {
        return types;
    }
}
