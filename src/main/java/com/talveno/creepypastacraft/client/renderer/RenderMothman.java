/*
 * Draws Mothman entities through CreepMobRenderer with one model baked from the MOTHMAN layer, a
 * shadow radius of 1, and one texture for every state.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelMothman;
import com.talveno.creepypastacraft.world.entity.MothmanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderMothman extends CreepMobRenderer<MothmanEntity, ModelMothman<CreepRenderState>> {

	/**
	 * The texture sits in a mothman subfolder, so the resolved path is
	 * assets/creepypastacraft/textures/entity/mothman/mothman.png.
	 */
	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/mothman/mothman.png");

	public RenderMothman(EntityRendererProvider.Context context) {
		// No baby model and a 1.0 shadow radius, so baby states also draw this full-size model.
		super(
				context,
				new ModelMothman(
						context.bakeLayer(ModModelLayers.MOTHMAN)),
				1F);
	}

	/**
	 * Returns the same identifier whatever the state holds.
	 */
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return TEXTURE;
	}
	
}
