// Stand-in for Minecraft (not the real game): tooltip visibility settings (only the default exists).
package net.minecraft.world.item.component;

public final class TooltipDisplay {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();

    private TooltipDisplay() {
    }
}
