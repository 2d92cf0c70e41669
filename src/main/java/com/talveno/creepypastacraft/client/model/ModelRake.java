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

/**
 * A crawler on all fours. On the ground the limbs swing with the walk; while climbing (the
 * state's climbing flag) the front limbs reach up in turn and the head looks up the wall.
 */
public class ModelRake<T extends CreepRenderState> extends EntityModel<T> {
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public ModelRake(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("rightArm");
		this.leftArm = root.getChild("leftArm");
		this.rightLeg = root.getChild("rightLeg");
		this.leftLeg = root.getChild("leftLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Placeholder boxes: a long low body, a head in front and four 11-pixel limbs reaching y = 24.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-4.0F, -3.0F, -7.0F, 8.0F, 6.0F, 14.0F), PartPose.offset(0.0F, 13.0F, 0.0F));
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 11.0F, -7.0F));
		partdefinition.addOrReplaceChild("rightArm", CubeListBuilder.create().texOffs(44, 0).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.offset(-3.0F, 13.0F, -5.0F));
		partdefinition.addOrReplaceChild("leftArm", CubeListBuilder.create().texOffs(44, 0).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.offset(3.0F, 13.0F, -5.0F));
		partdefinition.addOrReplaceChild("rightLeg", CubeListBuilder.create().texOffs(44, 16).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.offset(-3.0F, 13.0F, 5.0F));
		partdefinition.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(44, 16).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.offset(3.0F, 13.0F, 5.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);

		// Degrees to radians.
		this.head.yRot = state.yRot * ((float)Math.PI / 180F);
		this.head.xRot = state.xRot * ((float)Math.PI / 180F);

		if (state.climbing) {
			// Front limbs stretch up the wall (about -145 degrees) and pull in turn; the hind legs
			// push in the opposite phase.
			float pull = Mth.cos(state.ageInTicks * 0.5F) * 0.4F;
			this.rightArm.xRot = -2.5F + pull;
			this.leftArm.xRot = -2.5F - pull;
			this.rightLeg.xRot = -pull;
			this.leftLeg.xRot = pull;
			this.head.xRot = -0.8F;
		} else {
			// Diagonal pairs move together, as on any four-legged walker.
			float limbSwing = state.walkAnimationPos * 0.6662F;
			float limbSwingAmount = state.walkAnimationSpeed;
			this.rightArm.xRot = Mth.cos(limbSwing) * 1.4F * limbSwingAmount;
			this.leftArm.xRot = Mth.cos(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
			this.rightLeg.xRot = Mth.cos(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
			this.leftLeg.xRot = Mth.cos(limbSwing) * 1.4F * limbSwingAmount;
		}
	}
}
