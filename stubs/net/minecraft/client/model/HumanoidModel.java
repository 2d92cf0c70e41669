// Stand-in for Minecraft (not the real game): a humanoid model reduced to a body and two arms (the mod reads the arms).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel {
    /** Stand-in: the whole mesh at half size, feet kept on the ground. */
    public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);

    public final ModelPart rightArm;
    public final ModelPart leftArm;

    public HumanoidModel(ModelPart root) {
        super(root);
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
    }

    /**
     * Stand-in mesh: three plain boxes of our own, only the parts the mod reads (a body and two
     * arms hanging beside it). yOffset moves them all down.
     */
    public static MeshDefinition createMesh(CubeDeformation grow, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -1.5F, 6.0F, 10.0F, 3.0F, grow),
                PartPose.offset(0.0F, 6.0F + yOffset, 0.0F));
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(20, 0).addBox(-2.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, grow),
                PartPose.offset(-3.0F, 6.0F + yOffset, 0.0F));
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(28, 0).addBox(0.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, grow),
                PartPose.offset(3.0F, 6.0F + yOffset, 0.0F));
        return mesh;
    }

    @Override
    public void translateToHand(boolean rightHand, PoseStack poseStack) {
        root.translateAndRotate(poseStack);
        (rightHand ? rightArm : leftArm).translateAndRotate(poseStack);
    }
}
