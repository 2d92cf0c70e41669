/*
 * Supplies the model and layer for one humanoid creep; createBodyLayer returns the shared
 * humanoidLayer(), and posing is inherited, since no setupAnim is overridden here.
 */
package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid model whose arms swing through each hit.
 */
public class ModelJeff<T extends CreepRenderState> extends SwingingArmsModel<T> {

	public ModelJeff(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return humanoidLayer();
	}
}
