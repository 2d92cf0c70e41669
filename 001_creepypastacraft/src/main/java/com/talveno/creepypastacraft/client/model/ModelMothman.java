package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Humanoid with two wings on its back that beat all the time. The adult and the baby share this
 * geometry; the baby is only scaled down by its renderer.
 */
public class ModelMothman<T extends CreepRenderState> extends HumanoidModel<T> {
	// The baby's layer key: registered with this same geometry and baked by BabyMothmanRenderer.
	public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.BABY_MOTHMAN;

	private final ModelPart rightWing;
	private final ModelPart leftWing;

	public ModelMothman(ModelPart root) {
		super(root);
		this.rightWing = this.body.getChild("rightWing");
		this.leftWing = this.body.getChild("leftWing");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
		PartDefinition body = meshdefinition.getRoot().getChild("body");

		// Thin 12x16 plates hinged at the shoulder blades, spreading sideways from the back.
		body.addOrReplaceChild("rightWing", CubeListBuilder.create().texOffs(0, 32).addBox(-12.0F, 0.0F, 0.0F, 12.0F, 16.0F, 1.0F), PartPose.offset(-1.0F, 1.0F, 2.0F));
		body.addOrReplaceChild("leftWing", CubeListBuilder.create().texOffs(26, 32).addBox(0.0F, 0.0F, 0.0F, 12.0F, 16.0F, 1.0F), PartPose.offset(1.0F, 1.0F, 2.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);
		// Wings fold back by 0.4 rad on average and beat 0.35 rad either way, one beat per ~21 ticks.
		float beat = Mth.cos(state.ageInTicks * 0.3F) * 0.35F;
		this.rightWing.yRot = 0.4F + beat;
		this.leftWing.yRot = -this.rightWing.yRot;

		// Both arms swing forward through a hit, furthest halfway through attackTime (0 to 1).
		if (state.attackTime > 0.0F) {
			float swing = Mth.sin(state.attackTime * (float)Math.PI) * 1.2F;
			this.rightArm.xRot -= swing;
			this.leftArm.xRot -= swing;
		}
	}
}
