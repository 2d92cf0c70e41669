// Stand-in for NeoForge (not the real loader): lets mods give their living entity types default attributes.
package net.neoforged.neoforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final List<EntityType<?>> types = new ArrayList<>();

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        DefaultAttributes.put(type, supplier);
        types.add(type);
    }

    /** Stand-in: the types given attributes through this event, for the host's summary. */
    public List<EntityType<?>> getTypes() {
        return types;
    }
}
