/*
 * Renders a Slender-model mob through CreepMobRenderer, baking the SLENDER model layer from the
 * renderer context and returning one fixed texture for every render state.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelSlender;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

/**
 * The type parameter accepts any Mob subclass, so the same renderer can be registered for more
 * than one entity type.
 */
public class RenderSlender<T extends Mob> extends CreepMobRenderer<T, ModelSlender<CreepRenderState>>
{

	private static final Identifier SLENDER_TEXTURE = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/slender.png");

	public RenderSlender(EntityRendererProvider.Context context)
	{
		super(context, new ModelSlender<>(context.bakeLayer(ModModelLayers.SLENDER)), 0.5F);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state)
	{
		return SLENDER_TEXTURE;
	}

}
