// Stand-in for Minecraft (not the real game): marker for equipment model assets (only their keys are used).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
