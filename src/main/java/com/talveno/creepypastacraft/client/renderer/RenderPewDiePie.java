/*
 * Draws PewDiePie entities through CreepMobRenderer, which receives an adult model and a baby
 * model, each baked once here from its own layer, plus a 0.5 shadow radius.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelPewDiePie;
import com.talveno.creepypastacraft.world.entity.PewDiePieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderPewDiePie
		extends CreepMobRenderer<PewDiePieEntity, ModelPewDiePie<CreepRenderState>> {

	/**
	 * Resolves to assets/creepypastacraft/textures/entity/pewds.png. The file name is not the
	 * class name, so look for pewds.png when changing the skin.
	 */
	private static final Identifier PEWDS_TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/pewds.png");

	public RenderPewDiePie(EntityRendererProvider.Context context) {
		// The parent draws the PEWDIEPIE_BABY model whenever the state is a baby. Both models
		// share one texture.
		super(
				context,
				new ModelPewDiePie(
						context.bakeLayer(ModModelLayers.PEWDIEPIE)),
				new ModelPewDiePie(
						context.bakeLayer(ModModelLayers.PEWDIEPIE_BABY)),
				0.5F);
	}

	/**
	 * Both the adult and the baby frames get this texture because the state is ignored.
	 */
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return PEWDS_TEXTURE;
	}
	
}
