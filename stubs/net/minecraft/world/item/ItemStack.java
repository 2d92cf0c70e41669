// Stand-in for Minecraft (not the real game): a count of one item, with per-stack components and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private static final Object REMOVED = new Object();

    @Nullable
    private final Item item;
    private int count;
    // Components set on this stack over the item's own (REMOVED hides one).
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
    /**
     * Enchantments sit in this map rather than in an enchantments component as in Minecraft, so
     * get() never returns them.
     */
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item other) {
        return this.getItem() == other;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public int getMaxStackSize() {
        // With no component the fallback here is 64; Minecraft's stacks fall back to 1.
        return this.getOrDefault(DataComponents.MAX_STACK_SIZE, 64);
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (this.patch.containsKey(type)) {
            Object value = this.patch.get(type);
            return value == REMOVED ? null : (T) value;
        }
        return this.isEmpty() ? null : this.item.components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = this.get(type);
        return value != null ? value : fallback;
    }

    /** Stand-in: sets an enchantment level directly (0 removes it). */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        // Minecraft's enchant only ever raises a level, capped at 255, and ignores 0; here a level
        // can be lowered or removed.
        if (level <= 0) {
            this.enchantments.remove(enchantment);
        } else {
            this.enchantments.put(enchantment, level);
        }
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> entry : this.enchantments.entrySet()) {
            Holder<Enchantment> held = entry.getKey();
            if (held.equals(enchantment) || held instanceof Holder.Reference<Enchantment> a
                    && enchantment instanceof Holder.Reference<Enchantment> b && a.key().equals(b.key())) {
                return entry.getValue();
            }
        }
        return 0;
    }

    public boolean isEnchanted() {
        return !this.enchantments.isEmpty();
    }

    public ItemStack copy() {
        return this.copyWithCount(this.getCount());
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, count);
        copy.patch.putAll(this.patch);
        copy.enchantments.putAll(this.enchantments);
        return copy;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack part = this.copyWithCount(taken);
        this.shrink(taken);
        return part;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return this.getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        return this.getItem().useOn(context);
    }

    public void inventoryTick(Level level, Entity entity, @Nullable EquipmentSlot slot) {
        if (!this.isEmpty() && level instanceof ServerLevel serverLevel) {
            this.getItem().inventoryTick(this, serverLevel, entity, slot);
        }
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) {
            return false;
        }
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.patch, b.patch) && Objects.equals(a.enchantments, b.enchantments);
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }
}
