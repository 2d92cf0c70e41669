// Stand-in for Minecraft (not the real game): access to the registries a level knows.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** Every registry known to BuiltInRegistries (including the stand-in enchantment registry). */
    RegistryAccess BUILT_IN = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<E> registry = (Registry<E>) BuiltInRegistries.byKey(key);
            if (registry == null) {
                throw new IllegalStateException("no built-in registry " + key);
            }
            return registry;
        }
    };

    <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key);
}
