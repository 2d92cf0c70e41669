/*
 * Renders StriderEntity with one shared texture but two baked model variants, old and new, chosen
 * per frame from Config.striderNew. Both variants are built once in the constructor, and submit
 * swaps the inherited model field before delegating to the parent, so each frame is drawn with
 * whichever variant the config currently names.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelStrider;
import com.talveno.creepypastacraft.world.entity.StriderEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

public class RenderStrider extends CreepMobRenderer<StriderEntity, ModelStrider<CreepRenderState>>
{

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("creepypastacraft", "textures/entity/strider.png");

	/**
	 * Both variants are kept for the life of the renderer, so toggling the config needs no
	 * rebaking.
	 */
	private final ModelStrider<CreepRenderState> oldModel;
	private final ModelStrider<CreepRenderState> newModel;

	public RenderStrider(EntityRendererProvider.Context context)
	{
		super(context, new ModelStrider<>(context.bakeLayer(ModModelLayers.STRIDER_NEW)), 0.7F);
		this.oldModel = new ModelStrider<>(context.bakeLayer(ModModelLayers.STRIDER_OLD));
		this.newModel = new ModelStrider<>(context.bakeLayer(ModModelLayers.STRIDER_NEW));
	}

	@Override
	public void submit(CreepRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera)
	{
		// Switch between new and old models before the rendering is invoked
		this.model = Config.striderNew ? this.newModel : this.oldModel;
		// Called after the assignment so the parent's submission sees the variant chosen for this
		// frame.
		super.submit(state, poseStack, collector, camera);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state)
	{
		return TEXTURE;
	}

}
