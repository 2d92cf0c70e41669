package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid whose arms swing forward through a hit. The adult and the baby share this geometry;
 * the baby is only scaled down by its renderer.
 */
public class ModelMothman<T extends CreepRenderState> extends SwingingArmsModel<T> {
	// The baby's layer key: registered with this same geometry and baked by BabyMothmanRenderer.
	public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.BABY_MOTHMAN;

	public ModelMothman(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return humanoidLayer();
	}
}
