// Stand-in for Minecraft (not the real game): receives whole models instead of vertices.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

import net.minecraft.client.model.Model;

@FunctionalInterface
public interface VertexConsumer {
    /** Stand-in: called by Model.renderToBuffer with the model and the pose it is drawn at. */
    void acceptModel(Model<?> model, Matrix4f pose, int light, int overlay, int color);
}
