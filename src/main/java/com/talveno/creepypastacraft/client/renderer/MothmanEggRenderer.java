/*
 * Renders the mothman egg entity by loading a fresh mothman egg item stack into a thrown-item
 * render state each frame and then submitting that item at the entity's pose and light.
 * extractRenderState fills state.item before submit reads it, so the two must run in that order.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.world.entity.MothmanEggEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.item.ItemStack;

/**
 * The egg has no model of its own: it is drawn as the mothman egg item, the way thrown items are.
 */
public class MothmanEggRenderer extends EntityRenderer<MothmanEggEntity, ThrownItemRenderState> {

	/**
	 * Taken once from the renderer context and reused on every extract.
	 */
	private final ItemModelResolver itemModelResolver;

	public MothmanEggRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemModelResolver = context.getItemModelResolver();
	}

	@Override
	public ThrownItemRenderState createRenderState() {
		return new ThrownItemRenderState();
	}

	@Override
	public void extractRenderState(MothmanEggEntity egg, ThrownItemRenderState state, float partialTicks) {
		super.extractRenderState(egg, state, partialTicks);
		// A new stack is built on each extract, so the drawn look comes from the item alone; the
		// egg entity is passed only as context for resolving the item model.
		this.itemModelResolver.updateForNonLiving(state.item, new ItemStack(ItemRegistry.MOTHMAN_EGG.get()), egg);
	}

	@Override
	public void submit(ThrownItemRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
		// The item goes out first at the current pose, then the parent's submit runs its own part.
		state.item.submit(poseStack, collector, state.lightCoords);
		super.submit(state, poseStack, collector, cameraState);
	}
}
