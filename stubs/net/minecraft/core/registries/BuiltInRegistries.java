// Stand-in for Minecraft (not the real game): the game's registries, filled by vanilla statics and DeferredRegister.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();

    public static final DefaultedRegistry<Item> ITEM = registerRegistry(
            new DefaultedRegistry<>(Registries.ITEM, Identifier.withDefaultNamespace("air"), () -> Items.AIR));
    public static final DefaultedRegistry<Block> BLOCK = registerRegistry(
            new DefaultedRegistry<>(Registries.BLOCK, Identifier.withDefaultNamespace("air"), () -> Blocks.AIR));
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = registerRegistry(new MappedRegistry<>(Registries.ENTITY_TYPE));
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registerRegistry(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final MappedRegistry<MenuType<?>> MENU = registerRegistry(new MappedRegistry<>(Registries.MENU));
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = registerRegistry(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = registerRegistry(new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));
    // Data-driven in the game; here a fixed stand-in holding the enchantments the code names.
    public static final MappedRegistry<Enchantment> ENCHANTMENT = registerRegistry(new MappedRegistry<>(Registries.ENCHANTMENT));

    static {
        Registry.register(ENCHANTMENT, Enchantments.LOOTING.identifier(), new Enchantment());
    }

    /** Stand-in: makes a registry reachable through byKey (used for registries other code creates). */
    public static <R extends Registry<?>> R registerRegistry(R registry) {
        BY_KEY.put(registry.key(), registry);
        return registry;
    }

    @Nullable
    public static Registry<?> byKey(ResourceKey<?> registryKey) {
        return BY_KEY.get(registryKey);
    }
}
