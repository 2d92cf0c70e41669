// Stand-in for Minecraft (not the real game): chat colours and text formats.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GRAY,
    DARK_GRAY, GREEN, AQUA, LIGHT_PURPLE, YELLOW,
    OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC,
    RESET
}
