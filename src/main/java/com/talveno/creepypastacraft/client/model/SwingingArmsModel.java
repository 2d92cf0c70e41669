package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;

/**
 * The creatures' humanoid model whose arms swing through each hit.
 */
public abstract class SwingingArmsModel<T extends CreepRenderState> extends HumanoidModel<T> {

	protected SwingingArmsModel(ModelPart root) {
		super(root);
	}

	/** Placeholder geometry: the plain humanoid mesh on a 64x64 texture. */
	protected static LayerDefinition humanoidLayer() {
		return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);
		// Both arms swing forward through a hit, furthest halfway through attackTime (0 to 1).
		if (state.attackTime > 0.0F) {
			float swing = Mth.sin(state.attackTime * (float)Math.PI) * 1.2F;
			this.rightArm.xRot -= swing;
			this.leftArm.xRot -= swing;
		}
	}
}
