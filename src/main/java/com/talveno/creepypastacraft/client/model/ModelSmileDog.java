/*
 * Builds and poses a four-legged dog model. createBodyLayer defines a body, a head and four legs
 * as children of the root, and the constructor looks up the head and legs by those names.
 * setupAnim turns the head to the render state's look angles and swings the legs in diagonal pairs
 * from the walk animation.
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

/**
 * A dog: head, body and four legs. Idle and angry (transformed) share this model; only
 * the texture changes.
 */
public class ModelSmileDog<T extends CreepRenderState> extends EntityModel<T> {
	/**
	 * The body has no field, because setupAnim never moves it; it is still drawn as a child of the
	 * root.
	 */
	private final ModelPart head;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftFrontLeg;
	private final ModelPart rightHindLeg;
	private final ModelPart leftHindLeg;

	/**
	 * Each getChild name must match a name given in createBodyLayer, or the lookup fails when the
	 * model is built.
	 */
	public ModelSmileDog(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.rightFrontLeg = root.getChild("rightFrontLeg");
		this.leftFrontLeg = root.getChild("leftFrontLeg");
		this.rightHindLeg = root.getChild("rightHindLeg");
		this.leftHindLeg = root.getChild("leftHindLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Placeholder boxes: the body spans z -6..6 at shoulder height, legs reach y = 24.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(18, 14).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 12.0F), PartPose.offset(0.0F, 14.0F, 0.0F));
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 13.0F, -6.0F));
		// Front legs sit at z = -4 and hind legs at z = 4, 2 pixels either side of centre, and all
		// four share the texture region at (0,18).
		partdefinition.addOrReplaceChild("rightFrontLeg", CubeListBuilder.create().texOffs(0, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.offset(-2.0F, 17.0F, -4.0F));
		partdefinition.addOrReplaceChild("leftFrontLeg", CubeListBuilder.create().texOffs(0, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.offset(2.0F, 17.0F, -4.0F));
		partdefinition.addOrReplaceChild("rightHindLeg", CubeListBuilder.create().texOffs(0, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.offset(-2.0F, 17.0F, 4.0F));
		partdefinition.addOrReplaceChild("leftHindLeg", CubeListBuilder.create().texOffs(0, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.offset(2.0F, 17.0F, 4.0F));

		// UVs are laid out against this 64x32 size, so every texOffs region above must fit inside
		// it.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);

		// With the factor 0.6662, one full leg cycle takes about 2*pi/0.6662, roughly 9.4 units of
		// walkAnimationPos; walkAnimationSpeed scales the amplitude, so at speed 0 the legs hang
		// straight.
		float limbSwing = state.walkAnimationPos * 0.6662F;
		float limbSwingAmount = state.walkAnimationSpeed;

		// Degrees to radians.
		this.head.yRot = state.yRot * ((float)Math.PI / 180F);
		this.head.xRot = state.xRot * ((float)Math.PI / 180F);

		// Diagonal legs move together, opposite the other pair.
		this.rightFrontLeg.xRot = Mth.cos(limbSwing) * 1.4F * limbSwingAmount;
		this.leftHindLeg.xRot = Mth.cos(limbSwing) * 1.4F * limbSwingAmount;
		// Adding pi flips the cosine: at limbSwing 0 the right front and left hind legs sit at 1.4
		// * speed radians, while this pair sits at -1.4 * speed.
		this.leftFrontLeg.xRot = Mth.cos(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.rightHindLeg.xRot = Mth.cos(limbSwing + (float)Math.PI) * 1.4F * limbSwingAmount;
	}
}
