// Stand-in for Minecraft (not the real game): the camera a frame is drawn from (no fields needed).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
