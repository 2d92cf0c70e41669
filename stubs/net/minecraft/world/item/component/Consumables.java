// Stand-in for Minecraft (not the real game): preset consumables.
package net.minecraft.world.item.component;

public final class Consumables {
    public static Consumable.Builder defaultFood() {
        return Consumable.builder();
    }
}
