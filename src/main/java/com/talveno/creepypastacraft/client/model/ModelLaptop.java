/*
 * Builds and poses a two-part laptop mesh. createLayer defines a flat base and a lid hinged at the
 * base's back edge on a 64x32 texture. The constructor looks both parts up by those names, and
 * setupAnim turns only the lid.
 */
package com.talveno.creepypastacraft.client.model;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class ModelLaptop extends Model<Float>{
		
	public final ModelPart lid;
	public final ModelPart base;


	public ModelLaptop(ModelPart root) {
		super(root, RenderTypes::entityCutout);
		this.base = root.getChild("base");
		this.lid = root.getChild("lid");
	}

	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 19).addBox(-7.5F, 0.0F, -6.0F, 15.0F, 1.0F, 12.0F), PartPose.offset(0.0F, 23.0F, 0.0F));

		// The pivot z 6 is the base's back edge, since the base spans z -6 to 6. The box reaches
		// back to z -12, so at angle 0 the lid lies flat on the base, one unit higher, shrunk by
		// 0.01 per face.
		partdefinition.addOrReplaceChild("lid", CubeListBuilder.create().texOffs(0, 0).addBox(-7.5F, -1.0F, -12.0F, 15.0F, 1.0F, 12.0F, new CubeDeformation(-0.01F)), PartPose.offset(0.0F, 23.0F, 6.0F));

		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	@Override
	public void setupAnim(Float lidAngle) {
		super.setupAnim(lidAngle);
		this.lid.xRot = lidAngle;
	}
}
