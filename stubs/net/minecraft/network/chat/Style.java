// Stand-in for Minecraft (not the real game): text style (colour as a ChatFormatting, and bold; other formats are not kept).
package net.minecraft.network.chat;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, false);
    @Nullable
    private final ChatFormatting color;
    private final boolean bold;

    private Style(@Nullable ChatFormatting color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    @Nullable
    public ChatFormatting getColor() {
        return color;
    }

    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case RESET -> EMPTY;
            case BOLD -> new Style(color, true);
            case OBFUSCATED, STRIKETHROUGH, UNDERLINE, ITALIC -> this;
            default -> new Style(format, bold);
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && color == s.color && bold == s.bold;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold);
    }
}
