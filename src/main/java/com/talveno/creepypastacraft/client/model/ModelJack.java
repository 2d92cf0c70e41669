package com.talveno.creepypastacraft.client.model;

import com.talveno.creepypastacraft.client.renderer.CreepRenderState;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;

/**
 * Eyeless Jack: an old and a new mesh, picked by RenderJack from the eyelessNew setting.
 */
public class ModelJack<T extends CreepRenderState> extends SwingingArmsModel<T> {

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
}
