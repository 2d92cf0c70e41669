// Stand-in for Minecraft (not the real game): an item type with its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import javax.annotation.Nullable;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    @Nullable
    private final ResourceKey<Item> id;
    private final DataComponentMap components;
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.id = properties.id;
        this.components = properties.components.build();
        this.maxDamage = properties.maxDamage;
    }

    /** The item placing the block (AIR when none). */
    public static Item byBlock(Block block) {
        Item item = BY_BLOCK.get(block);
        return item != null ? item : Items.AIR;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public DataComponentMap components() {
        return this.components;
    }

    public String getDescriptionId() {
        // A null id falls back to the registry key here; Minecraft requires the id when the item
        // is built.
        Identifier key = this.id != null ? this.id.identifier() : BuiltInRegistries.ITEM.getKey(this);
        return "item." + key.getNamespace() + "." + key.getPath();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(this.getDescriptionId());
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    public boolean canBeDepleted() {
        return this.maxDamage > 0 && !this.components.has(DataComponents.UNBREAKABLE);
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return this.id != null ? this.id.identifier().toString() : String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        final DataComponentMap.Builder components = DataComponentMap.builder();
        @Nullable
        ResourceKey<Item> id;
        /**
         * durability only fills this field here; Minecraft sets the MAX_DAMAGE and DAMAGE
         * components instead.
         */
        int maxDamage;
        @Nullable
        EntityType<?> spawnEggType;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.set(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return this.component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this.stacksTo(1);
        }

        public Properties rarity(Rarity rarity) {
            return this.component(DataComponents.RARITY, rarity);
        }

        /**
         * Does nothing here; in Minecraft it makes the item resist fire damage through a
         * component.
         */
        public Properties fireResistant() {
            return this;
        }

        /** Adds FOOD and the default food CONSUMABLE; a later component(CONSUMABLE, ...) replaces the latter. */
        public Properties food(FoodProperties food) {
            this.component(DataComponents.FOOD, food);
            return this.component(DataComponents.CONSUMABLE, Consumables.defaultFood().build());
        }

        /** The stand-in keeps only the material's durability; no attack modifiers are applied. */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            this.component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                    .setEquipSound(material.equipSound()).setAsset(material.assetId()).build());
            // The material's durability is used unscaled and no armor modifiers are added;
            // Minecraft scales it per armor piece and adds them.
            return this.durability(material.durability());
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            // The song key is the component value itself here; Minecraft wraps it in a
            // JukeboxPlayable.
            return this.component(DataComponents.JUKEBOX_PLAYABLE, song);
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEggType = type;
            return this;
        }
    }
}
