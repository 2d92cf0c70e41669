// Stand-in for Minecraft (not the real game): tool tiers; only a durability of our own (the stand-in reads only that it is above 0).
package net.minecraft.world.item;

public record ToolMaterial(int durability) {
    public static final ToolMaterial DIAMOND = new ToolMaterial(1);
    public static final ToolMaterial NETHERITE = new ToolMaterial(1);
}
