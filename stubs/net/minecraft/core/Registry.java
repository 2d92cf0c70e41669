// Stand-in for Minecraft (not the real game): a registry of values by identifier.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    T getValue(@Nullable Identifier id);

    @Nullable
    Identifier getKey(T value);

    boolean containsKey(Identifier id);

    Set<Identifier> keySet();

    Stream<T> stream();

    Optional<Holder.Reference<T>> get(Identifier id);

    /** The registered reference for a value, or a direct holder when it is not registered. */
    Holder<T> wrapAsHolder(T value);

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        ((MappedRegistry<T>) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }
}
