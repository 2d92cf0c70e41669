/*
 * Draws Seed Eater entities through CreepMobRenderer, using one model baked from the SEEDEATER
 * layer, a 0.5 shadow radius and one texture for every state.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.SeedEaterModel;
import com.talveno.creepypastacraft.world.entity.SeedEaterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderSeedEater
		extends CreepMobRenderer<SeedEaterEntity, SeedEaterModel<CreepRenderState>> {

	/**
	 * Resolves to assets/creepypastacraft/textures/entity/seed.png. The file name is shorter than
	 * the entity name, so look for seed.png when changing the skin.
	 */
	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/seed.png");

	public RenderSeedEater(EntityRendererProvider.Context context) {
		// A single model with no baby variant, so the parent's per-frame model switch never
		// happens for this renderer.
		super(
				context,
				new SeedEaterModel(
						context.bakeLayer(ModModelLayers.SEEDEATER)),
				0.5F);
	}

	/**
	 * The state is unused, so every frame gets the same texture.
	 */
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return TEXTURE;
	}
	
}
