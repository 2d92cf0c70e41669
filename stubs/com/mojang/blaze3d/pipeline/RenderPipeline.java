// Stand-in for Minecraft (not the real game): a named GPU pipeline (only its name is kept).
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
