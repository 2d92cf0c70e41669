// Stand-in for Minecraft (not the real game): render state with the items held in each hand.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class ArmedEntityRenderState extends LivingEntityRenderState {
    public final ItemStackRenderState rightHandItem = new ItemStackRenderState();
    public final ItemStackRenderState leftHandItem = new ItemStackRenderState();

    /** Stand-in: the main hand is the right one. */
    public static void extractArmedEntityRenderState(LivingEntity entity, ArmedEntityRenderState state, ItemModelResolver resolver) {
        resolver.updateForLiving(state.rightHandItem, entity.getMainHandItem(), entity);
        resolver.updateForLiving(state.leftHandItem, entity.getItemInHand(InteractionHand.OFF_HAND), entity);
    }
}
