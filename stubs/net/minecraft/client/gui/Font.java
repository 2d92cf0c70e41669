// Stand-in for Minecraft (not the real game): the GUI font (nothing is measured or drawn).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;
}
