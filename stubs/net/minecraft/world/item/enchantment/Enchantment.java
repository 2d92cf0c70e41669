// Stand-in for Minecraft (not the real game): an enchantment (identified by its registry key only).
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
