/*
 * Draws Rake entities through CreepMobRenderer with one model baked from the RAKE layer, a 0.5
 * shadow radius and a fixed texture.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelRake;
import com.talveno.creepypastacraft.world.entity.RakeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderRake extends CreepMobRenderer<RakeEntity, ModelRake<CreepRenderState>> {

	/**
	 * Resolves to assets/creepypastacraft/textures/entity/rake.png.
	 */
	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/rake.png");

	/**
	 * A single model with no baby variant. CreepMobRenderer sets state.climbing from
	 * RakeEntity.isClimbing() for this entity.
	 */
	public RenderRake(EntityRendererProvider.Context context) {
		// The model is baked once, when the renderer is created, and is then reused for every Rake
		// frame.
		super(
				context,
				new ModelRake(
						context.bakeLayer(ModModelLayers.RAKE)),
				0.5F);
	}

	/**
	 * Returns the same texture whatever the climbing flag or any other state field holds.
	 */
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return TEXTURE;
	}
	
}
