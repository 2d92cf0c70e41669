/*
 * Draws Laughing Jack entities by giving CreepMobRenderer one baked model and a shadow radius,
 * then answering every texture lookup with a single fixed identifier.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelLaughingJack;
import com.talveno.creepypastacraft.world.entity.LaughingJackEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderLaughingJack
			extends CreepMobRenderer<LaughingJackEntity, ModelLaughingJack<CreepRenderState>> {

		/**
		 * The namespace and path together resolve to
		 * assets/creepypastacraft/textures/entity/laughing_jack.png in the client resources.
		 */
		private static final Identifier TEXTURE =
				Identifier.fromNamespaceAndPath(
						"creepypastacraft",
						"textures/entity/laughing_jack.png");

		public RenderLaughingJack(EntityRendererProvider.Context context) {
			// One model with no baby variant and a 0.6 shadow radius, so baby states draw the same
			// LAUGHING_JACK model.
			super(
					context,
					new ModelLaughingJack(
							context.bakeLayer(ModModelLayers.LAUGHING_JACK)),
					0.6F);
		}

		/**
		 * The state is never read, so age, pose or any other field cannot change the texture.
		 */
		@Override
		public Identifier getTextureLocation(CreepRenderState state) {
			return TEXTURE;
		}
		
}
