// Stand-in for Minecraft (not the real game): a song a jukebox can play (data-driven in the game).
package net.minecraft.world.item;

public record JukeboxSong() {
}
