/*
 * Renders Jane with one of two baked models and matching textures, chosen each frame from
 * Config.janeNew. When any class on the call stack has "xaero" in its name, both the model and the
 * texture fall back to the old pair. submit and getTextureLocation apply the same rule, which
 * keeps model and texture matched.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelJane;
import com.talveno.creepypastacraft.world.entity.JaneEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

public class RenderJane extends CreepMobRenderer<JaneEntity, ModelJane<CreepRenderState>> {

	private static final Identifier TEXTURE_NEW =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/jane.png");

	private static final Identifier TEXTURE_OLD =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/jane_old.png");

	private final ModelJane<CreepRenderState> oldModel;
	private final ModelJane<CreepRenderState> newModel;

	public RenderJane(EntityRendererProvider.Context context) {
		super(
				context,
				new ModelJane(
						context.bakeLayer(ModModelLayers.JANE_OLD)),
				0.5F);

		// The old model was passed to super, so this.model holds it here; reading it before any
		// submit call captures the old variant.
		this.oldModel = this.model;
		this.newModel = new ModelJane<>(
				        context.bakeLayer(
						ModModelLayers.JANE_NEW));
	}
	
	@Override
	public void submit(
			CreepRenderState state,
			PoseStack poseStack,
			SubmitNodeCollector collector,
			CameraRenderState cameraState) {

		// No baby model is given, so the base submit keeps whatever is set here. The config is
		// reread each frame, so a change takes effect without rebuilding the renderer.
		this.model = Config.janeNew
		             ? newModel
		             : oldModel;
		             
		if(this.isXaeroSnapshot()) {
			this.model = this.oldModel;
		}

		super.submit(
				state,
				poseStack,
				collector,
				cameraState);
	}

	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		if(this.isXaeroSnapshot()) {
			return TEXTURE_OLD;
		}

		return Config.janeNew
		       ? TEXTURE_NEW
		       : TEXTURE_OLD;
	}
	
	// True when any caller on the current stack has "xaero" in its class name
	private boolean isXaeroSnapshot() {
		// Walks the full stack of the current thread on every call, so its cost grows with stack
		// depth.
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
