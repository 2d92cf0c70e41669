/*
 * Renders Jeff with a single baked model and one fixed texture, relying on CreepMobRenderer for
 * state extraction. With no baby model given, the same model draws every Jeff.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelJeff;
import com.talveno.creepypastacraft.world.entity.JeffEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderJeff extends CreepMobRenderer<JeffEntity, ModelJeff<CreepRenderState>> {

	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/jeff.png");

	public RenderJeff(EntityRendererProvider.Context context) {
		// A shadow radius of 0.5 matches the other full-size renderers here.
		super(
				context,
				new ModelJeff(
						context.bakeLayer(ModModelLayers.JEFF)),
				0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		return TEXTURE;
	}
	
}
