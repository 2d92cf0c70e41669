// Stand-in for Minecraft (not the real game): the vanilla armor materials the code uses.
package net.minecraft.world.item.equipment;

import net.minecraft.sounds.SoundEvents;

public final class ArmorMaterials {
    public static final ArmorMaterial LEATHER = new ArmorMaterial(1, SoundEvents.ARMOR_EQUIP_LEATHER, EquipmentAssets.LEATHER);
}
