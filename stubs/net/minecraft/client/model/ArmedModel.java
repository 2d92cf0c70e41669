// Stand-in for Minecraft (not the real game): a model that can hold items in its hands.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

public interface ArmedModel {
    /** Moves the pose to the right (or left) hand's arm. */
    void translateToHand(boolean rightHand, PoseStack poseStack);
}
