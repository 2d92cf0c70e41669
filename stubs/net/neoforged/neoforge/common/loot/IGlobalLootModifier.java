// Stand-in for NeoForge (not the real loader): a global loot modifier (the mod registers none).
package net.neoforged.neoforge.common.loot;

public interface IGlobalLootModifier {
}
