/*
 * Renders the baby mothman with the mothman model shrunk to 60 percent, choosing a male or female
 * texture from the gender value that CreepMobRenderer copies into the render state.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.client.model.ModelMothman;
import com.talveno.creepypastacraft.world.entity.BabyMothmanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class BabyMothmanRenderer
        extends CreepMobRenderer<BabyMothmanEntity, ModelMothman<CreepRenderState>> {

	private static final Identifier MALE_TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/mothman/baby_mothman_male.png");

	private static final Identifier FEMALE_TEXTURE =
			Identifier.fromNamespaceAndPath(
					"creepypastacraft",
					"textures/entity/mothman/baby_mothman_female.png");
	
	public BabyMothmanRenderer(EntityRendererProvider.Context context) {
		// Only the adult model slot is filled, so the base class never swaps models. The small
		// size comes from scale instead, with a 0.3 shadow radius.
		super(
				context,
				new ModelMothman(
						context.bakeLayer(ModelMothman.LAYER_LOCATION)),
				0.3F);
	}
	
	@Override
	public Identifier getTextureLocation(CreepRenderState state) {
		// Gender 0 gives the male texture, and every other value, such as 1 or -1, gives the
		// female one.
		return state.gender == 0 ?
		       MALE_TEXTURE
		       : FEMALE_TEXTURE;
	}
	
	@Override
	protected void scale(CreepRenderState state, PoseStack poseStack) {
		poseStack.scale(0.6F, 0.6F, 0.6F);
	}
	
}
