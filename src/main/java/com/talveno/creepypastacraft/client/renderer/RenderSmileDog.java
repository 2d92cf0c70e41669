/*
 * Renders SmileDogEntity with a model baked from the SMILEDOG layer, choosing one of two textures
 * each frame from the render state.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelSmileDog;
import com.talveno.creepypastacraft.world.entity.SmileDogEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderSmileDog extends CreepMobRenderer<SmileDogEntity, ModelSmileDog<CreepRenderState>>
{

	private static final Identifier IDLE = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/smiledog/idle.png");
	private static final Identifier ANGRY = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/smiledog/angry.png");

	public RenderSmileDog(EntityRendererProvider.Context context)
	{
		super(context, new ModelSmileDog<>(context.bakeLayer(ModModelLayers.SMILEDOG)), 0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state)
	{
		// The transformed flag on CreepRenderState selects ANGRY when true and IDLE when false;
		// the check runs every frame, so the skin switches as soon as the flag changes.
		return state.transformed ? ANGRY : IDLE;
	}

}
