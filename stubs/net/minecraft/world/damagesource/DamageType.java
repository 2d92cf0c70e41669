// Stand-in for Minecraft (not the real game): a kind of damage; its tags are kept on it (no data packs here).
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record DamageType(String msgId, float exhaustion, Set<TagKey<DamageType>> tags) {
}
