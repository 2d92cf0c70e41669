/*
 * Draws the Squidward entity with a single baked model and picks one of three skins from the
 * render state's mood each time a texture is requested, so a mood change only swaps the texture.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelSquidward;
import com.talveno.creepypastacraft.world.entity.SquidwardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderSquidward extends CreepMobRenderer<SquidwardEntity, ModelSquidward<CreepRenderState>>
{

	/**
	 * The three texture identifiers are built once, so choosing a skin per frame only returns an
	 * existing constant.
	 */
	private static final Identifier HAPPY = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/squidward/happy.png");
	private static final Identifier SUICIDE = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/squidward/suicide.png");
	private static final Identifier MAD = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/squidward/mad.png");

	public RenderSquidward(EntityRendererProvider.Context context)
	{
		// The layer is baked once per renderer and reused for every draw, whatever the mood.
		super(context, new ModelSquidward<>(context.bakeLayer(ModModelLayers.SQUIDWARD)), 0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state)
	{
		// Mood 1 maps to suicide and 2 to mad. Any other value, including 0 or negatives, falls
		// back to happy, so an unknown mood still gets a texture.
		switch (state.mood) {
			case 1 -> {
				return SUICIDE;
			}
			case 2 -> {
				return MAD;
			}
			default -> {
				return HAPPY;
			}
		}
	}

}
