// Stand-in for Minecraft (not the real game): network buffer type (no networking here; carries nothing).
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
