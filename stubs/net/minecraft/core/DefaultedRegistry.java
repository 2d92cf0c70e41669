// Stand-in for Minecraft (not the real game): a registry answering a default value for unknown ids.
package net.minecraft.core;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DefaultedRegistry<T> extends MappedRegistry<T> {
    private final Identifier defaultKey;
    // Read at call time, so e.g. Items.AIR is loaded (and registers itself) only when first needed.
    private final Supplier<T> defaultValue;

    public DefaultedRegistry(ResourceKey<? extends Registry<T>> key, Identifier defaultKey, Supplier<T> defaultValue) {
        super(key);
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(@Nullable Identifier id) {
        T value = super.getValue(id);
        return value != null ? value : defaultValue.get();
    }

    @Override
    public Identifier getKey(T value) {
        Identifier id = super.getKey(value);
        return id != null ? id : defaultKey;
    }
}
