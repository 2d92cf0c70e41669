// Stand-in for Minecraft (not the real game): draws the items held in each hand at the arms.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

public class ItemInHandLayer<S extends ArmedEntityRenderState, M extends EntityModel<S> & ArmedModel> extends RenderLayer<S, M> {
    public ItemInHandLayer(RenderLayerParent<S, M> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, S state, float yRot, float xRot) {
        submitArmWithItem(state.rightHandItem, true, poseStack, collector, light);
        submitArmWithItem(state.leftHandItem, false, poseStack, collector, light);
    }

    private void submitArmWithItem(ItemStackRenderState item, boolean rightHand, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        if (item.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        getParentModel().translateToHand(rightHand, poseStack);
        // The game's layer also turns the item 180 degrees about the Y axis before this offset,
        // while this stub applies only the X rotation.
        poseStack.mulPose(Axis.XP.rotationDegrees(-90.0F));
        poseStack.translate((rightHand ? 1.0F : -1.0F) / 16.0F, 0.125F, -0.625F);
        item.submit(poseStack, collector, light);
        poseStack.popPose();
    }
}
