// Stand-in for Minecraft (not the real game): lookup of registry entries as holders.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException(key + " is not registered"));
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
