// Stand-in for Minecraft (not the real game): render state of a humanoid (nothing beyond armed here).
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends ArmedEntityRenderState {
}
