/*
 * Renders the Cryotic through the shared CreepMobRenderer, handing it an adult model and a baby
 * model baked from two separate layers, with a single texture for both.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelCryotic;
import com.talveno.creepypastacraft.world.entity.CryoticEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderCryotic extends CreepMobRenderer<CryoticEntity, ModelCryotic<CreepRenderState>> {

	private static final Identifier CRY_TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/cry.png");

	public RenderCryotic(EntityRendererProvider.Context context) {
		// The parent draws the CRYOTIC_BABY model whenever the state is a baby. Adults and babies
		// share the same texture.
		super(
				context,
				new ModelCryotic(
						context.bakeLayer(ModModelLayers.CRYOTIC)),
				new ModelCryotic(
						context.bakeLayer(ModModelLayers.CRYOTIC_BABY)),
				0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		// The state is ignored, so babies and adults both read cry.png and the baby layer has to
		// fit that texture's layout.
		return CRY_TEXTURE;
	}
	
}
