// Stand-in for Minecraft (not the real game): the two kinds of packs.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA
}
