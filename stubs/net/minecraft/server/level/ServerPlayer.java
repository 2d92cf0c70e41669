// Stand-in for Minecraft (not the real game): a player on the server; system messages are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Every system message sent, oldest first. */
    public final List<Component> messages = new ArrayList<>();
    @Nullable
    private Component lastMessage;
    private boolean lastMessageOverlay;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(message);
        lastMessage = message;
        lastMessageOverlay = overlay;
    }

    @Nullable
    public Component getLastMessage() {
        return lastMessage;
    }

    public boolean isLastMessageOverlay() {
        return lastMessageOverlay;
    }
}
