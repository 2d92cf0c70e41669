// Stand-in for Minecraft (not the real game): how a model is drawn (a name and its texture).
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {
}
