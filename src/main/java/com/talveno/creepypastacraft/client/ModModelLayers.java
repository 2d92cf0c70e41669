/*
 * Holds the model layer keys for the mod's entity and laptop models. Each key pairs a
 * "creepypastacraft" model id with a layer name. ClientModEvents registers one layer definition
 * for every constant here, and the same constants are used to look up those layers later. Four ids
 * carry both a "main" and a "baby" layer and differ only in layer name, while the selectable old
 * and new variants get separate ids instead.
 */
package com.talveno.creepypastacraft.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

/**
 * Constants only; every entry is a static final key created when the class loads.
 */
public class ModModelLayers {
    /**
     * Same id as PEWDIEPIE below with layer "baby"; a ModelLayerLocation compares both parts, so
     * the two keys stay distinct.
     */
    public static final ModelLayerLocation PEWDIEPIE_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "pewdiepie"), "baby");
    public static final ModelLayerLocation CRYOTIC_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "cryotic"), "baby");
    public static final ModelLayerLocation MUTAHAR_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "mutahar"), "baby");
    /**
     * Unlike the other three baby keys, this one has no "main" counterpart in this class.
     */
    public static final ModelLayerLocation DALTERDILE81_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "dalterdile81"), "baby");
    /**
     * The one key here used for a block entity model, filled from ModelLaptop.
     */
    public static final ModelLayerLocation LAPTOP = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "laptop"), "main");
    public static final ModelLayerLocation SLENDER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "slender"), "main");
    public static final ModelLayerLocation MOTHMAN = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "mothman"), "main");
    public static final ModelLayerLocation RAKE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "rake"), "main");
    /**
     * The variant lives in the id path ("strider_old" versus "strider_new") while both keep the
     * "main" layer name.
     */
    public static final ModelLayerLocation STRIDER_OLD = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "strider_old"), "main");
    public static final ModelLayerLocation STRIDER_NEW = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "strider_new"), "main");

    public static final ModelLayerLocation SMILEDOG = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "smiledog"), "main");
    public static final ModelLayerLocation SEEDEATER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "seedeater"), "main");
    public static final ModelLayerLocation SQUIDWARD = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "squidward"), "main");
    /**
     * JACK and JANE pairs follow the same old/new id scheme as STRIDER.
     */
    public static final ModelLayerLocation JACK_NEW = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "jack_new"), "main");
    public static final ModelLayerLocation JACK_OLD = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "jack_old"), "main");
    public static final ModelLayerLocation JANE_NEW = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "jane_new"), "main");
    public static final ModelLayerLocation JANE_OLD = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "jane_old"), "main");
    public static final ModelLayerLocation JEFF = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "jeff"), "main");
    public static final ModelLayerLocation PEWDIEPIE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "pewdiepie"), "main");
    public static final ModelLayerLocation CRYOTIC = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "cryotic"), "main");
    public static final ModelLayerLocation MUTAHAR = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "mutahar"), "main");
    /**
     * Separate id from MOTHMAN, although ClientModEvents fills both from the same ModelMothman
     * body layer.
     */
    public static final ModelLayerLocation BABY_MOTHMAN = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "baby_mothman"), "main");
    public static final ModelLayerLocation LAUGHING_JACK = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "laughing_jack"), "main");
    /**
     * Renaming any id or layer string here changes which registered definition renderers find, so
     * each key must keep matching its registration in ClientModEvents.
     */
    public static final ModelLayerLocation SLENDRINA = new ModelLayerLocation(Identifier.fromNamespaceAndPath("creepypastacraft", "slendrina"), "main");
}
