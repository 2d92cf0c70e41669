package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;

/**
 * Humanoid whose arms swing forward through a hit. The adult and the baby share this geometry;
 * the baby is only scaled down by its renderer.
 */
public class ModelMothman<T extends CreepRenderState> extends HumanoidModel<T> {
	// The baby's layer key: registered with this same geometry and baked by BabyMothmanRenderer.
	public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.BABY_MOTHMAN;

	public ModelMothman(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);

		return LayerDefinition.create(meshdefinition, 64, 64);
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
