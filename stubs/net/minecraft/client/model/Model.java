// Stand-in for Minecraft (not the real game): a model = a root part plus how to draw it.
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

public abstract class Model<S> {
    protected final ModelPart root;
    protected final Function<Identifier, RenderType> renderType;
    private final List<ModelPart> allParts;

    public Model(ModelPart root, Function<Identifier, RenderType> renderType) {
        this.root = root;
        this.renderType = renderType;
        this.allParts = root.getAllParts();
    }

    public final RenderType renderType(Identifier texture) {
        return renderType.apply(texture);
    }

    /** Puts every part back to its baked pose; subclasses then set their angles. */
    public void setupAnim(S state) {
        resetPose();
    }

    public final void resetPose() {
        allParts.forEach(ModelPart::resetPose);
    }

    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        buffer.acceptModel(this, new Matrix4f(poseStack.last().pose()), light, overlay, color);
    }
}
