/*
 * Renders DalterDile81 with the vanilla player model for adults and a separately baked layer for
 * babies, always using one texture.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.world.entity.DalterDile81Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderDalterDile81
		extends CreepMobRenderer<DalterDile81Entity, HumanoidModel<CreepRenderState>> {

	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/dalterdile81.png");

	public RenderDalterDile81(EntityRendererProvider.Context context) {
		// Passing both models gives CreepMobRenderer a non-null baby model, so its submit switches
		// between them on the state's isBaby flag.
		super(
				context,
				new HumanoidModel<>(
						context.bakeLayer(ModelLayers.PLAYER)),
				new HumanoidModel<>(
						context.bakeLayer(ModModelLayers.DALTERDILE81_BABY)),
				0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return TEXTURE;
	}
	
}
