/*
 * Defines and animates a tall four-legged creature model for any CreepRenderState. createBodyLayer
 * builds one of two geometries chosen by isNew, and the constructor looks up the same six
 * top-level parts by name from whichever was baked. Each frame, setupAnim turns the head toward
 * the state's yaw and pitch and swings the legs in diagonal pairs driven by the walk animation
 * values. Nested cubes are not looked up, so they simply follow their parent part's rotation.
 */
package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ModelStrider<T extends CreepRenderState> extends EntityModel<T> {
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg2;
	private final ModelPart rightLeg2;
	private final ModelPart bb_main;

	/**
	 * Both layouts create head, leftLeg, rightLeg, leftLeg2, rightLeg2 and bb_main, so these
	 * lookups hold for either isNew value.
	 */
	public ModelStrider(ModelPart root) {
		super(root);
		this.root = root;
		this.head = root.getChild("head");
		this.leftLeg = root.getChild("leftLeg");
		this.rightLeg = root.getChild("rightLeg");
		this.leftLeg2 = root.getChild("leftLeg2");
		this.rightLeg2 = root.getChild("rightLeg2");
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * In both layouts every leg's lowest box ends at y 24. For example, the new front leg's pivot
	 * is -12.5 and its foot spans 31.5 to 36.5, giving 24. The old legs are pivoted at -13 with
	 * length 37, which also ends at 24.
	 */
	public static LayerDefinition createBodyLayer(boolean isNew) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		if(isNew) {
			partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -7.4F, -7.0F, 8.0F, 8.0F, 8.0F).texOffs(36, 15).addBox(-5.0F, -7.4F, -7.0F, 1.0F, 8.0F, 8.0F).texOffs(36, 17).addBox(-5.0F, -8.4F, -7.0F, 1.0F, 1.0F, 8.0F).texOffs(29, 21).addBox(-4.0F, -8.4F, -7.0F, 8.0F, 1.0F, 8.0F).texOffs(36, 17).addBox(4.0F, -8.4F, -7.0F, 1.0F, 1.0F, 8.0F).texOffs(36, 15).addBox(4.0F, -7.4F, -7.0F, 1.0F, 8.0F, 8.0F).texOffs(32, 20).addBox(-3.0F, -2.4F, -9.0F, 6.0F, 4.0F, 4.0F).texOffs(30, 21).addBox(-2.0F, -1.4F, -10.0F, 4.0F, 4.0F, 4.0F).texOffs(30, 21).addBox(-1.0F, 0.6F, -11.0F, 2.0F, 3.0F, 3.0F), PartPose.offset(0.0F, -20.6F, -9.0F));

			partdefinition.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(33, 18).addBox(-2.7F, -0.5F, -3.0F, 5.0F, 7.0F, 6.0F).texOffs(2, 25).addBox(-0.7F, 31.5F, -1.0F, 1.0F, 5.0F, 2.0F).texOffs(0, 16).addBox(-1.7F, -0.5F, -2.0F, 3.0F, 32.0F, 4.0F), PartPose.offset(4.7F, -12.5F, -8.0F));

			partdefinition.addOrReplaceChild("rightLeg", CubeListBuilder.create().texOffs(2, 25).addBox(-0.4F, 31.5F, -1.0F, 1.0F, 5.0F, 2.0F).texOffs(0, 16).addBox(-1.4F, -0.5F, -2.0F, 3.0F, 32.0F, 4.0F).texOffs(33, 18).addBox(-2.4F, -0.5F, -3.0F, 5.0F, 7.0F, 6.0F), PartPose.offset(-4.6F, -12.5F, -8.0F));

			PartDefinition leftLeg2 = partdefinition.addOrReplaceChild("leftLeg2", CubeListBuilder.create().texOffs(33, 18).addBox(-2.7F, -0.6F, -3.0F, 5.0F, 7.0F, 6.0F).texOffs(0, 16).addBox(-1.7F, -0.6F, -2.0F, 3.0F, 20.0F, 4.0F).texOffs(2, 25).addBox(-0.7F, 29.4F, 3.0F, 1.0F, 7.0F, 2.0F), PartPose.offset(4.7F, -12.4F, 4.0F));

			// The offset cancels the parent pivot so this extra segment is placed in model space,
			// then tilted 0.3491 rad (about 20 degrees). Being a child, it also swings with
			// leftLeg2.
			leftLeg2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 16).addBox(1.0F, -16.3F, 4.9F, 3.0F, 12.0F, 4.0F), PartPose.offsetAndRotation(-2.7F, 36.4F, -1.0F, 0.3491F, 0.0F, 0.0F));

			PartDefinition rightLeg2 = partdefinition.addOrReplaceChild("rightLeg2", CubeListBuilder.create().texOffs(33, 18).addBox(-2.5F, -0.5F, -3.0F, 5.0F, 7.0F, 6.0F).texOffs(0, 16).addBox(-1.5F, -0.5F, -2.0F, 3.0F, 20.0F, 4.0F).texOffs(2, 25).addBox(-0.5F, 29.5F, 3.0F, 1.0F, 7.0F, 2.0F), PartPose.offset(-4.5F, -12.5F, 4.0F));

			rightLeg2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 16).addBox(1.0F, -16.3F, 4.9F, 3.0F, 12.0F, 4.0F), PartPose.offsetAndRotation(-2.5F, 36.5F, -1.0F, 0.3491F, 0.0F, 0.0F));

			PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(35, 18).addBox(-2.0F, -44.0F, -14.0F, 4.0F, 1.0F, 6.0F), PartPose.offset(0.0F, 24.0F, 0.0F));

			// A 1.5708 rad (90 degree) x rotation lays this block of torso boxes flat. It is
			// parented to bb_main and is not animated on its own.
			bb_main.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(37, 14).addBox(3.0F, 15.0F, 37.0F, 2.0F, 1.0F, 7.0F).texOffs(37, 14).addBox(-9.0F, 15.0F, 37.0F, 2.0F, 1.0F, 7.0F).texOffs(28, 20).addBox(-7.0F, 15.0F, 37.0F, 10.0F, 1.0F, 7.0F).texOffs(28, 11).addBox(-9.0F, -2.0F, 37.0F, 14.0F, 1.0F, 7.0F).texOffs(37, 12).addBox(-3.5F, -1.0F, 44.0F, 3.0F, 16.0F, 1.0F).texOffs(28, 11).addBox(-9.0F, -1.0F, 37.0F, 2.0F, 5.0F, 7.0F).texOffs(28, 11).addBox(-9.0F, 10.0F, 37.0F, 2.0F, 5.0F, 7.0F).texOffs(28, 11).addBox(3.0F, 10.0F, 37.0F, 2.0F, 5.0F, 7.0F).texOffs(28, 11).addBox(3.0F, -1.0F, 37.0F, 2.0F, 5.0F, 7.0F).texOffs(28, 11).addBox(-7.0F, -1.0F, 37.0F, 10.0F, 16.0F, 7.0F), PartPose.offsetAndRotation(2.0F, 0.0F, -9.0F, 1.5708F, 0.0F, 0.0F));
		} else {
			partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, -18.0F, -6.0F));

			// The old torso is one 10x16x7 box turned 90 degrees about x, so its 16-unit side runs
			// front to back.
			partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(28, 11).addBox(-5.0F, -10.0F, -7.0F, 10.0F, 16.0F, 7.0F), PartPose.offsetAndRotation(0.0F, -20.0F, 3.0F, 1.5708F, 0.0F, 0.0F));

			partdefinition.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 3.0F, 37.0F, 4.0F), PartPose.offset(-3.0F, -13.0F, 7.0F));

			partdefinition.addOrReplaceChild("rightLeg", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -2.0F, 3.0F, 37.0F, 4.0F), PartPose.offset(3.0F, -13.0F, 7.0F));

			partdefinition.addOrReplaceChild("leftLeg2", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 3.0F, 37.0F, 4.0F), PartPose.offset(-3.0F, -13.0F, -5.0F));

			partdefinition.addOrReplaceChild("rightLeg2", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -2.0F, 3.0F, 37.0F, 4.0F), PartPose.offset(3.0F, -13.0F, -5.0F));
		}

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);

		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;

		// Dividing by 180/pi turns the state's degrees into radians. For example, a yRot of 90
		// gives about 1.5708.
		this.head.yRot = state.yRot / (180F / (float)Math.PI);
		this.head.xRot = state.xRot / (180F / (float)Math.PI);

		// The swing is cos(limbSwing*0.6662)*1.4*limbSwingAmount. With limbSwing 0 and amount 1
		// this gives 1.4 rad, and adding pi flips it to -1.4. A full cycle takes about 9.43 units
		// of walk position, and an amount of 0 keeps every leg straight.
		this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;

		// The rear legs reuse the front phases crosswise. leftLeg2 matches rightLeg and rightLeg2
		// matches leftLeg, so diagonal legs move together.
		this.leftLeg2.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.rightLeg2.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}
