/*
 * Declares every custom entity type of the mod in one deferred register, ENTITIES, and keeps a
 * lazy supplier for each type. Each lambda runs only when the entity-type registry is built, and
 * it returns a type built from a factory, a spawn category, a hitbox size and network tracking
 * settings. ENTITIES must be attached to the mod event bus before registration runs, because the
 * suppliers cannot give a type until their entry has been registered.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.common.entity.projectile.StephanoEntity;
import com.talveno.creepypastacraft.world.entity.BabyMothmanEntity;
import com.talveno.creepypastacraft.world.entity.CryoticEntity;
import com.talveno.creepypastacraft.world.entity.DalterDile81Entity;
import com.talveno.creepypastacraft.world.entity.EyelessJackEntity;
import com.talveno.creepypastacraft.world.entity.JaneEntity;
import com.talveno.creepypastacraft.world.entity.JeffEntity;
import com.talveno.creepypastacraft.world.entity.LaughingJackEntity;
import com.talveno.creepypastacraft.world.entity.MothmanEggEntity;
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

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, so creating an instance has no use; other code reads the public
 * supplier fields.
 */
public class EntityRegistry {

    /**
     * Serves as the namespace of every entity id below, so it must equal the mod id the loader
     * knows; otherwise the types register under a namespace the mod does not own.
     */
    public static final String MODID = "creepypastacraft";

    /**
     * Collects the register calls below and creates the entries only when the game fires the
     * entity-type registration event, so no EntityType is built while this class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MODID);

    /**
     * Each name is written twice, once for the registry entry and once for the ResourceKey passed
     * to build, and both must match. The size 0.375 by 0.5625 is 6/16 by 9/16 of a block. MISC
     * keeps the type out of the natural-spawn mob caps.
     */
    public static final Supplier<EntityType<MothmanEggEntity>> MOTHMAN_EGG = ENTITIES.register("mothman_egg", () -> EntityType.Builder.of(MothmanEggEntity::new, MobCategory.MISC).sized(0.375F, 0.5625F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "mothman_egg"))));

    /**
     * Tracked by clients only within 4 chunks. updateInterval(10) sends position updates every 10
     * ticks, half a second at 20 ticks per second, which suits a small, short-lived projectile.
     */
    public static final Supplier<EntityType<StephanoEntity>> STEPHANO = ENTITIES.register("stephano", () -> EntityType.Builder.of(StephanoEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "stephano"))));

    /**
     * At 2.9 blocks tall, the hitbox cannot pass through a two-block-high opening. A tracking
     * range of 10 chunks keeps this tall monster visible from farther away than the 8-chunk
     * entries.
     */
    public static final Supplier<EntityType<SlenderEntity>> SLENDER = ENTITIES.register("slender", () -> EntityType.Builder.of(SlenderEntity::new, MobCategory.MONSTER).sized(0.6F, 2.9F).clientTrackingRange(10).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "slender"))));

    /**
     * Sets no clientTrackingRange, so it uses the builder's default rather than the 8 or 10 chunks
     * chosen elsewhere.
     */
    public static final Supplier<EntityType<MothmanEntity>> MOTHMAN = ENTITIES.register("mothman", () -> EntityType.Builder.of(MothmanEntity::new, MobCategory.MONSTER).sized(0.8F, 2.2F).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "mothman"))));

    /**
     * At 0.9 blocks tall, this monster fits under a one-block gap, unlike the 1.8-block humanoids.
     */
    public static final Supplier<EntityType<RakeEntity>> RAKE = ENTITIES.register("rake", () -> EntityType.Builder.of(RakeEntity::new, MobCategory.MONSTER).sized(0.7F, 0.9F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "rake"))));

    /**
     * CREATURE counts this type against the passive-mob cap, not the monster cap. Its 2.0 by 2.5
     * hitbox is the widest here, and it needs a clear two-by-two-block column.
     */
    public static final Supplier<EntityType<StriderEntity>> STRIDER = ENTITIES.register("strider", () -> EntityType.Builder.of(StriderEntity::new, MobCategory.CREATURE).sized(2.0F, 2.5F).clientTrackingRange(10).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "strider"))));

    /**
     * Its low 0.6 by 0.8 box lets it fit through a one-block-high gap.
     */
    public static final Supplier<EntityType<SmileDogEntity>> SMILEDOG = ENTITIES.register("smiledog", () -> EntityType.Builder.of(SmileDogEntity::new, MobCategory.MONSTER).sized(0.6F, 0.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "smiledog"))));

    /**
     * Slightly wider and taller than a player-sized box, at 0.75 by 2.1.
     */
    public static final Supplier<EntityType<SeedEaterEntity>> SEEDEATER = ENTITIES.register("seedeater", () -> EntityType.Builder.of(SeedEaterEntity::new, MobCategory.MONSTER).sized(0.75F, 2.1F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "seedeater"))));

    /**
     * Uses the standard 0.6 by 1.8 humanoid box but spawns under CREATURE rules.
     */
    public static final Supplier<EntityType<SquidwardEntity>> SQUIDWARD = ENTITIES.register("squidward", () -> EntityType.Builder.of(SquidwardEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "squidward"))));

    /**
     * Monster-category humanoid sized like a player.
     */
    public static final Supplier<EntityType<EyelessJackEntity>> EYELESS_JACK = ENTITIES.register("eyeless_jack", () -> EntityType.Builder.of(EyelessJackEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "eyeless_jack"))));

    /**
     * Shares the same 0.6 by 1.8 box and 8-chunk range as the neighbouring humanoid monsters.
     */
    public static final Supplier<EntityType<JeffEntity>> JEFF = ENTITIES.register("jeff", () -> EntityType.Builder.of(JeffEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "jeff"))));

    /**
     * Same humanoid monster settings as the entry above, so changing one does not change the
     * other.
     */
    public static final Supplier<EntityType<JaneEntity>> JANE = ENTITIES.register("jane", () -> EntityType.Builder.of(JaneEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "jane"))));

    /**
     * One of the passive humanoid entries, which differ from the monster ones only in MobCategory.
     */
    public static final Supplier<EntityType<PewDiePieEntity>> PEWDIEPIE = ENTITIES.register("pewdiepie", () -> EntityType.Builder.of(PewDiePieEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "pewdiepie"))));

    /**
     * Passive humanoid entry with the player-sized box.
     */
    public static final Supplier<EntityType<MutaharEntity>> MUTAHAR = ENTITIES.register("mutahar", () -> EntityType.Builder.of(MutaharEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "mutahar"))));

    /**
     * The registry name and the key path must stay identical, including the digits.
     */
    public static final Supplier<EntityType<DalterDile81Entity>> DALTERDILE81 = ENTITIES.register("dalterdile81", () -> EntityType.Builder.of(DalterDile81Entity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "dalterdile81"))));

    /**
     * Passive humanoid entry with default-sized settings.
     */
    public static final Supplier<EntityType<CryoticEntity>> CRYOTIC = ENTITIES.register("cryotic", () -> EntityType.Builder.of(CryoticEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "cryotic"))));

    /**
     * Its smaller 0.4 by 0.9 box is set apart from the adult MOTHMAN type, so the two keep
     * separate hitboxes.
     */
    public static final Supplier<EntityType<BabyMothmanEntity>> BABY_MOTHMAN = ENTITIES.register("baby_mothman", () -> EntityType.Builder.of(BabyMothmanEntity::new, MobCategory.CREATURE).sized(0.4F, 0.9F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "baby_mothman"))));

    /**
     * Its 2.8-block height and 10-chunk range match the other tall monster.
     */
    public static final Supplier<EntityType<LaughingJackEntity>> LAUGHING_JACK =
            ENTITIES.register("laughing_jack", () -> EntityType.Builder.of(LaughingJackEntity::new, MobCategory.MONSTER).sized(0.6F, 2.8F).clientTrackingRange(10).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "laughing_jack"))));

    /**
     * Player-sized monster entry, and the last type added to ENTITIES.
     */
    public static final Supplier<EntityType<SlendrinaEntity>> SLENDRINA = ENTITIES.register("slendrina", () -> EntityType.Builder.of(SlendrinaEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MODID, "slendrina"))));

}
