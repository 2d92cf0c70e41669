// Stand-in for Minecraft (not the real game): holds the screen currently shown.
package net.minecraft.client.gui;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    @Nullable
    public Screen screen;

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
    }
}
