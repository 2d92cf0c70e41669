// Stand-in for NeoForge (not the real loader): posted when a player leaves a bed.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class PlayerWakeUpEvent extends Event {
    private final Player player;

    // The two flags are taken as the real event takes them; nothing here reads them.
    public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateLevel) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
