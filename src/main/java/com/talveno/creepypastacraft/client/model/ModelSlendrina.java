package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid (armed) model, so RenderSlendrina's ItemInHandLayer can hold her item; the arms swing through each hit.
 */
public class ModelSlendrina<T extends CreepRenderState> extends SwingingArmsModel<T> {

	public ModelSlendrina(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return humanoidLayer();
	}
}
