// Stand-in for Minecraft (not the real game): an armor material's base durability, equip sound and asset.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;

public record ArmorMaterial(int durability, Holder<SoundEvent> equipSound, ResourceKey<EquipmentAsset> assetId) {
}
