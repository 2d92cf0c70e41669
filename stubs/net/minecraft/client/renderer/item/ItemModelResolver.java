// Stand-in for Minecraft (not the real game): fills item render states from stacks.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, LivingEntity entity) {
        state.set(stack);
    }

    public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, Entity entity) {
        state.set(stack);
    }
}
