/*
 * Turns a right-click into a thrown StephanoEntity and uses up one of the held items.
 */
package com.talveno.creepypastacraft.common.item;

import com.talveno.creepypastacraft.common.entity.projectile.StephanoEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a snowball along the player's look.
 */
public class StephanoItem extends Item {

    public StephanoItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server creates the projectile; clients see it once the server syncs the new
        // entity.
        if (!level.isClientSide()) {
            StephanoEntity stephano = StephanoEntity.thrownBy(level, player);
            // Speed is 1.5 with a spread of 1.0, and the zero adds no tilt to the player's pitch.
            stephano.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(stephano);
        }
        // This runs on both sides, so the held stack shrinks at once on the client too, while
        // creative players keep the item.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
