// Stand-in for Minecraft (not the real game): chat text (literal or translatable; no language loaded).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, false, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, true, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The plain text; a translatable component gives its key, since no language is loaded. */
    String getString();

    Style getStyle();
}
