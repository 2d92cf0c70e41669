package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelJeff;
import com.talveno.creepypastacraft.world.entity.JeffEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

public class RenderJeff extends CreepMobRenderer<JeffEntity, ModelJeff<CreepRenderState>> {

	private static final Identifier TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/jeff.png");

	public RenderJeff(EntityRendererProvider.Context context) {
		// One model with no baby variant, so baby states draw the same JEFF model at full size.
		super(
				context,
				new ModelJeff(
						context.bakeLayer(ModModelLayers.JEFF)),
				0.5F);
	}
	
	@Override
	public void submit(
			CreepRenderState entity,
			PoseStack poseStack,
			SubmitNodeCollector collector,
			CameraRenderState cameraState) {

		// This only delegates. The model set in the constructor is used for every state.
		super.submit(
				entity,
				poseStack,
				collector,
				cameraState);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState entity) {
		return TEXTURE;
	}
	
		// True when any caller on the current stack has "xaero" in its class name
		private boolean isXaeroSnapshot() {
			for(StackTraceElement element :
					Thread.currentThread().getStackTrace()) {
				if(element.getClassName()
				          .contains("xaero")) {
					return true;
				}
			}
			return false;
		}
	
}
