/*
 * Draws Mutahar entities through CreepMobRenderer, which receives an adult model and a baby model,
 * each baked once here from its own layer, plus a 0.5 shadow radius.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelMutahar;
import com.talveno.creepypastacraft.world.entity.MutaharEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderMutahar
		extends CreepMobRenderer<MutaharEntity, ModelMutahar<CreepRenderState>> {

	/**
	 * Resolves to assets/creepypastacraft/textures/entity/mutahar.png, so the UVs of the baby
	 * layer must fit this same image.
	 */
	private static final Identifier MUTAHAR_TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/mutahar.png");

	public RenderMutahar(EntityRendererProvider.Context context) {
		// The parent draws the MUTAHAR_BABY model whenever the state is a baby. Both models share
		// one texture.
		super(
				context,
				new ModelMutahar(
						context.bakeLayer(ModModelLayers.MUTAHAR)),
				new ModelMutahar(
						context.bakeLayer(ModModelLayers.MUTAHAR_BABY)),
				0.5F);
	}

	/**
	 * The state is not read, so the adult/baby split lives only in the model choice and never in
	 * the texture.
	 */
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return MUTAHAR_TEXTURE;
	}
	
}
