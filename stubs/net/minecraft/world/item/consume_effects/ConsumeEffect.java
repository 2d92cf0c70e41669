// Stand-in for Minecraft (not the real game): an effect applied when an item is consumed.
package net.minecraft.world.item.consume_effects;

public interface ConsumeEffect {
}
