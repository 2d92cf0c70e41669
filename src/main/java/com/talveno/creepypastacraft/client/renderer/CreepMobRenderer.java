/*
 * Shared base for the mod's mob renderers. Each frame, extractRenderState copies entity data into
 * a CreepRenderState, then submit picks a model and hands off to the vanilla mob renderer.
 * Humanoid pose and held items come from the vanilla humanoid extraction. A few per-entity fields
 * are filled by type checks, so one state class serves every subclass.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.world.entity.BabyMothmanEntity;
import com.talveno.creepypastacraft.world.entity.RakeEntity;
import com.talveno.creepypastacraft.world.entity.SmileDogEntity;
import com.talveno.creepypastacraft.world.entity.SquidwardEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Mob;

public abstract class CreepMobRenderer<
		T extends Mob,
		M extends EntityModel<? super CreepRenderState>>
		extends MobRenderer<T, CreepRenderState, M> {

	private final M adultModel;
	/**
	 * Null when a subclass supplies only one model; submit then leaves the inherited model field
	 * as the subclass set it.
	 */
	private final M babyModel;

	protected CreepMobRenderer(
			EntityRendererProvider.Context context,
			M model,
			float shadowRadius) {
		this(context, model, null, shadowRadius);
	}

	protected CreepMobRenderer(
			EntityRendererProvider.Context context,
			M adultModel,
			M babyModel,
			float shadowRadius) {

		// The adult model becomes the inherited model field, which submit may later reassign.
		super(context, adultModel, shadowRadius);

		this.adultModel = adultModel;
		this.babyModel = babyModel;
	}
	
	@Override
	public void submit(
			CreepRenderState state,
			PoseStack poseStack,
			SubmitNodeCollector collector,
			CameraRenderState cameraState) {

		// The inherited model field is shared by every entity this renderer draws, so it is reset
		// on each call; otherwise a baby drawn after an adult would reuse the adult model.
		if (babyModel != null) {
			model = state.isBaby
			        ? babyModel
			        : adultModel;
		}

		super.submit(state, poseStack, collector, cameraState);
	}

	@Override
	public CreepRenderState createRenderState() {
		return new CreepRenderState();
	}

	@Override
	public void extractRenderState(
			T entity,
			CreepRenderState state,
			float partialTicks) {

		// Base extraction runs first, and the steps below write their fields on top of it.
		super.extractRenderState(entity, state, partialTicks);

		// populate animation/item state
		HumanoidMobRenderer
				.extractHumanoidRenderState(
						entity,
						state,
						partialTicks,
						itemModelResolver);

		state.attackTime = entity.getSwingAnimation(partialTicks);
		state.inWater = entity.isInWater();

		// -------- custom fields -------- //

		state.gender =
				entity instanceof BabyMothmanEntity baby ?
				baby.getGender() : 0;

		// Each custom field is set only for its matching entity type, and any other entity gets 0
		// or false, so these fields always hold a defined value.
		state.mood =
				entity instanceof SquidwardEntity squid ?
				squid.getMood() : 0;

		state.transformed =
				entity instanceof SmileDogEntity dog &&
				dog.isTransformed();

		state.climbing =
				entity instanceof RakeEntity rake &&
				rake.isClimbing();
	}

}
