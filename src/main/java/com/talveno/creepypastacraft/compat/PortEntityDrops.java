/*
 * Server-side helpers for entity code: they send a chat or overlay message to a player, read the
 * looting level of the attacker's weapon, and drop item stacks at an entity. Each helper does
 * nothing, or returns 0, when given a client-side player or level, or a damage source with no
 * living attacker.
 */
package com.talveno.creepypastacraft.compat;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;

public final class PortEntityDrops {

    /**
     * overlay is passed straight to sendSystemMessage, where true shows the text above the hotbar
     * instead of in chat.
     */
    public static void message(Player player, Component msg, boolean overlay) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(msg, overlay);
        }
    }

    private PortEntityDrops() {
    }

    public static int looting(ServerLevel level, DamageSource source) {
        // Uses getEntity, the attacker, rather than the direct entity, so a ranged kill counts the
        // shooter's main-hand item. A missing or non-living attacker gives 0.
        if (source.getEntity() instanceof LivingEntity living) {
            // The Looting holder comes from the level's dynamic registry, and getOrThrow throws if
            // the enchantment is missing from it.
            Holder.Reference<Enchantment> lootingEnch = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.LOOTING);
            return living.getMainHandItem().getEnchantmentLevel(lootingEnch);
        }
        return 0;
    }

    public static void spawn(Entity entity, ItemLike item) {
        spawn(entity, new ItemStack(item));
    }

    public static void spawn(Entity entity, ItemLike item, int count) {
        spawn(entity, new ItemStack(item, count));
    }

    /**
     * Every spawn overload ends here; on the client the stack is dropped without spawning.
     */
    public static void spawn(Entity entity, ItemStack stack) {
        if (entity.level() instanceof ServerLevel serverLevel) {
            entity.spawnAtLocation(serverLevel, stack);
        }
    }
}
