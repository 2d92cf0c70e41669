// Stand-in for Minecraft (not the real game): collects what renderers submit, in lists tests read.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemStack;

/**
 * This stub draws nothing: each submission is only recorded, with a copy of the current pose
 * matrix, in public lists.
 */
public class SubmitNodeCollector {
    public record ModelSubmit(Model<?> model, Object state, RenderType renderType, Matrix4f pose) {
    }

    public record ItemSubmit(ItemStack stack, Matrix4f pose) {
    }

    public final List<ModelSubmit> models = new ArrayList<>();
    public final List<ItemSubmit> items = new ArrayList<>();

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType) {
        models.add(new ModelSubmit(model, state, renderType, new Matrix4f(poseStack.last().pose())));
    }

    public void submitItem(ItemStack stack, PoseStack poseStack) {
        items.add(new ItemSubmit(stack, new Matrix4f(poseStack.last().pose())));
    }
}
