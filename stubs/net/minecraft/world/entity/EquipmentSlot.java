// Stand-in for Minecraft (not the real game): equipment slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    LEGS
}
