// Stand-in for NeoForge (not the real loader): posted when the game looks for resource or data packs.
package net.neoforged.neoforge.event;

import net.minecraft.server.packs.PackType;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }
}
