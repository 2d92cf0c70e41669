/*
 * Places a Mothman egg entity when the item is used on a block: the server spawns it through the
 * registered entity type in the block next to the clicked face, and the held stack shrinks by one
 * unless the player is in instant-build mode.
 */
package com.talveno.creepypastacraft.common.item;

import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.world.entity.MothmanEggEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on a block, places a Mothman egg in the block beside the clicked face.
 */
public class MothmanEggItem extends Item {

    public MothmanEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel serverLevel)) {
            // The client reports success; the server places the egg.
            return InteractionResult.SUCCESS;
        }
        // Example: clicking the top face of the block at (0, 64, 0) spawns the egg at (0, 65, 0).
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        MothmanEggEntity egg = EntityRegistry.MOTHMAN_EGG.get().spawn(serverLevel, pos, EntitySpawnReason.SPAWN_ITEM_USE);
        // A null from spawn means no egg was created, so the use fails and the stack is left
        // untouched.
        if (egg == null) {
            return InteractionResult.FAIL;
        }
        Player player = context.getPlayer();
        // A use with no player still consumes one egg.
        if (player == null || !player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.CONSUME;
    }
}
