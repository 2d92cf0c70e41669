/*
 * Sets up the mod's living entity types at mod setup by giving each one an attribute set and a
 * natural spawn placement. entityAttributes maps each registry entry to the attributes built by
 * its class's createAttributes. registerSpawnPlacements pairs each type with a ground or
 * unrestricted placement, the no-leaves heightmap and that class's canSpawn predicate. Both
 * handlers read the registry holders through get(), so the entity types must already be registered
 * when these events fire.
 */
package com.talveno.creepypastacraft.event;

import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.world.entity.BabyMothmanEntity;
import com.talveno.creepypastacraft.world.entity.CryoticEntity;
import com.talveno.creepypastacraft.world.entity.DalterDile81Entity;
import com.talveno.creepypastacraft.world.entity.EyelessJackEntity;
import com.talveno.creepypastacraft.world.entity.JaneEntity;
import com.talveno.creepypastacraft.world.entity.JeffEntity;
import com.talveno.creepypastacraft.world.entity.LaughingJackEntity;
import com.talveno.creepypastacraft.world.entity.MothmanEntity;
import com.talveno.creepypastacraft.world.entity.MutaharEntity;
import com.talveno.creepypastacraft.world.entity.PewDiePieEntity;
import com.talveno.creepypastacraft.world.entity.RakeEntity;
import com.talveno.creepypastacraft.world.entity.SeedEaterEntity;
import com.talveno.creepypastacraft.world.entity.SlenderEntity;
import com.talveno.creepypastacraft.world.entity.SlendrinaEntity;
import com.talveno.creepypastacraft.world.entity.SmileDogEntity;
import com.talveno.creepypastacraft.world.entity.SquidwardEntity;
import com.talveno.creepypastacraft.world.entity.StriderEntity;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Handles the entity setup events for the creepypastacraft mod id.
 */
@EventBusSubscriber(modid = "creepypastacraft")
public class ModBusEvents
{
    /**
     * Each type gets the default attributes built by its class's createAttributes(). A new living
     * type added to EntityRegistry needs its own line here. BABY_MOTHMAN and the types from
     * PEWDIEPIE to MUTAHAR have attributes but cannot be summoned from an archive.
     */
    @SubscribeEvent
    public static void entityAttributes(EntityAttributeCreationEvent event) {
        // build() turns the builder returned by createAttributes into the fixed set stored for the
        // type.
        event.put(EntityRegistry.SLENDER.get(), SlenderEntity.createAttributes().build());
        event.put(EntityRegistry.MOTHMAN.get(), MothmanEntity.createAttributes().build());
        event.put(EntityRegistry.RAKE.get(), RakeEntity.createAttributes().build());
        event.put(EntityRegistry.STRIDER.get(), StriderEntity.createAttributes().build());
        event.put(EntityRegistry.SMILEDOG.get(), SmileDogEntity.createAttributes().build());
        event.put(EntityRegistry.SEEDEATER.get(), SeedEaterEntity.createAttributes().build());
        event.put(EntityRegistry.SQUIDWARD.get(), SquidwardEntity.createAttributes().build());
        // Eyeless Jack's 64-block follow range matches the 64-block radius its stalking code uses
        // to find the nearest player.
        event.put(EntityRegistry.EYELESS_JACK.get(), EyelessJackEntity.createAttributes().build());
        event.put(EntityRegistry.JANE.get(), JaneEntity.createAttributes().build());
        event.put(EntityRegistry.JEFF.get(), JeffEntity.createAttributes().build());
        event.put(EntityRegistry.PEWDIEPIE.get(), PewDiePieEntity.createAttributes().build());
        // Cryotic's set is only 20 health and 0.25 speed over the base mob attributes, and its
        // goals include no attack.
        event.put(EntityRegistry.CRYOTIC.get(), CryoticEntity.createAttributes().build());
        event.put(EntityRegistry.DALTERDILE81.get(), DalterDile81Entity.createAttributes().build());
        event.put(EntityRegistry.MUTAHAR.get(), MutaharEntity.createAttributes().build());
        // BABY_MOTHMAN's set starts from the plain living attributes rather than the mob set, and
        // adds its own follow range, flying speed and attack values.
        event.put(EntityRegistry.BABY_MOTHMAN.get(), BabyMothmanEntity.createAttributes().build());
        event.put(EntityRegistry.LAUGHING_JACK.get(), LaughingJackEntity.createAttributes().build());
        // Seventeen types get attributes here, one put each, in no required order.
        event.put(EntityRegistry.SLENDRINA.get(), SlendrinaEntity.createAttributes().build());

    }

    /**
     * REPLACE overrides any placement already registered for a type, so these predicates decide
     * where natural spawns may happen. MOTION_BLOCKING_NO_LEAVES places spawns on the surface
     * while ignoring leaves. BABY_MOTHMAN gets no placement in this method.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // ON_GROUND requires a spawnable block underneath. The type's own canSpawn then makes the
        // final decision.
        event.register(EntityRegistry.SLENDER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SlenderEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Every type from here down to SEEDEATER uses the same ground placement and heightmap;
        // only the predicate differs.
        event.register(EntityRegistry.MOTHMAN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MothmanEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.RAKE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, RakeEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.SMILEDOG.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SmileDogEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // EyelessJackEntity::canSpawn takes a ServerLevelAccessor and returns false in the Nether,
        // so no ground spot there ever passes for this type.
        event.register(EntityRegistry.EYELESS_JACK.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EyelessJackEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.JANE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JaneEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.JEFF.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JeffEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.LAUGHING_JACK.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, LaughingJackEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.SLENDRINA.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SlendrinaEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.STRIDER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, StriderEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.SEEDEATER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SeedEaterEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // NO_RESTRICTIONS drops the ground requirement, so where this type can spawn is limited
        // only by SquidwardEntity::canSpawn.
        event.register(EntityRegistry.SQUIDWARD.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SquidwardEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // The last four types, PEWDIEPIE to MUTAHAR, use the same ground placement as the monsters
        // above.
        event.register(EntityRegistry.PEWDIEPIE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PewDiePieEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // CryoticEntity::canSpawn hands off to StreamerSpawnRules, which admits only the overworld
        // and the dream dimension and then rolls the configured streamer chance.
        event.register(EntityRegistry.CRYOTIC.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CryoticEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.DALTERDILE81.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DalterDile81Entity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(EntityRegistry.MUTAHAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MutaharEntity::canSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
