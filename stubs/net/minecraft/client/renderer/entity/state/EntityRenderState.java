// Stand-in for Minecraft (not the real game): what a renderer extracted from an entity for a frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    /** Full block and sky light, packed. */
    public static final int FULL_BRIGHT = 0xF000F0;

    public float ageInTicks;
    public boolean isInvisible;
    public int lightCoords = FULL_BRIGHT;
}
