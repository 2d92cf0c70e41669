// Stand-in for Minecraft (not the real game): a player's abilities (set from the game mode).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
}
