package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.util.Mth;

/**
 * Eyeless Jack: an old and a new mesh, picked by RenderJack from the eyelessNew setting.
 */
public class ModelJack<T extends CreepRenderState> extends HumanoidModel<T> {

	public ModelJack(ModelPart root) {
		super(root);
	}

	/**
	 * isNew picks one of two meshes. Both are humanoid, so the constructor finds the same parts
	 * in either.
	 */
	public static LayerDefinition createBodyLayer(boolean isNew) {
		if (isNew) {
			// New look: the player mesh on 64x64.
			return LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64);
		}
		// Old look: the plain humanoid mesh on the old 64x32 texture.
		return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 32);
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
