// Stand-in for Minecraft (not the real game): a registry of values by identifier.
package net.minecraft.core;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    T getValue(@Nullable Identifier id);

    Set<Identifier> keySet();

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        ((MappedRegistry<T>) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }
}
