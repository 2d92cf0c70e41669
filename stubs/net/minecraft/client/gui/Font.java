// Stand-in for Minecraft (not the real game): the GUI font (nothing is measured or drawn).
package net.minecraft.client.gui;

public class Font {
}
