/*
 * Renders SlendrinaEntity with a model baked from the SLENDRINA layer and one fixed texture, and
 * adds a layer that draws held items.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelSlendrina;
import com.talveno.creepypastacraft.world.entity.SlendrinaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.Identifier;

public class RenderSlendrina extends CreepMobRenderer<SlendrinaEntity, ModelSlendrina<CreepRenderState>>
{

	private static final Identifier SLENDRINA_TEXTURE = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/slendrina.png");

	public RenderSlendrina(EntityRendererProvider.Context context)
	{
		super(context, new ModelSlendrina<>(context.bakeLayer(ModModelLayers.SLENDRINA)), 0.5F);
		// ItemInHandLayer draws whatever the entity holds on top of the base model; without it
		// held items would not appear.
		this.addLayer(new ItemInHandLayer<>(this));
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state)
	{
		// Returned regardless of state, so nothing the entity does changes its skin.
		return SLENDRINA_TEXTURE;
	}

}
