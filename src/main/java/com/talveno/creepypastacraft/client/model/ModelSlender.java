package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid model; the arms swing on a hit only when the entity swings (SLENDER_ATTACK_ANIMATION).
 */
public class ModelSlender<T extends CreepRenderState> extends SwingingArmsModel<T> {

	public ModelSlender(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return humanoidLayer();
	}
}
