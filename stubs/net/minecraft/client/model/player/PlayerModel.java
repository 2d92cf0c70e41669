// Stand-in for Minecraft (not the real game): the player mesh, the humanoid stand-in mesh with a choice of arm width.
package net.minecraft.client.model.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class PlayerModel extends HumanoidModel<HumanoidRenderState> {
    public PlayerModel(ModelPart root) {
        super(root);
    }

    /** The humanoid stand-in mesh; slim swaps in arms one unit thinner. */
    public static MeshDefinition createMesh(CubeDeformation grow, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(grow, 0.0F);
        if (slim) {
            PartDefinition root = mesh.getRoot();
            root.addOrReplaceChild("right_arm",
                    CubeListBuilder.create().texOffs(20, 0).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 9.0F, 2.0F, grow),
                    PartPose.offset(-3.0F, 6.0F, 0.0F));
            root.addOrReplaceChild("left_arm",
                    CubeListBuilder.create().texOffs(28, 0).addBox(0.0F, 0.0F, -1.0F, 1.0F, 9.0F, 2.0F, grow),
                    PartPose.offset(3.0F, 6.0F, 0.0F));
        }
        return mesh;
    }
}
