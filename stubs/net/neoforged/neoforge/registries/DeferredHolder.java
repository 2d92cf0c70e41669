// Stand-in for NeoForge (not the real loader): a registry entry that exists once its RegisterEvent ran.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException(key.identifier() + " is used before its RegisterEvent ran");
        }
        return value;
    }

    public Identifier getId() {
        return key.identifier();
    }

    void bind(T value) {
        this.value = value;
    }
}
