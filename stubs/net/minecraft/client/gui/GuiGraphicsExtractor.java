// Stand-in for Minecraft (not the real game): records every GUI draw call in a list.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    /** One draw call: its method name, its arguments (without the font) and the pose it was made under. */
    public record Call(String method, List<Object> args, Matrix3x2f pose) {
    }

    public final List<Call> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    /**
     * Only records the call with a copy of the current pose; nothing is drawn, and later pose
     * changes leave recorded entries unchanged.
     */
    private void record(String method, Object... args) {
        calls.add(new Call(method, List.of(args), new Matrix3x2f(pose)));
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill", x0, y0, x1, y1, color);
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int colorTop, int colorBottom) {
        record("fillGradient", x0, y0, x1, y1, colorTop, colorBottom);
    }

    public void text(Font font, String text, int x, int y, int color) {
        record("text", text, x, y, color);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        record("text", text, x, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        record("centeredText", text, x, y, color);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        record("blit", pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void item(ItemStack stack, int x, int y) {
        record("item", stack, x, y);
    }

    public void fakeItem(ItemStack stack, int x, int y) {
        record("fakeItem", stack, x, y);
    }
}
