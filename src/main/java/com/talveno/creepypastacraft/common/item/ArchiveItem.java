/*
 * Spawns a fixed creature when this item is used on a block, and shows that creature's name in the
 * tooltip. useOn plays a flint-and-steel sound on both sides, then on the server maps the stored
 * name to a registered entity type through a switch. It spawns that entity against the clicked
 * face and marks it persistent through CreepEncounterRules. It then uses up one item unless the
 * player has creative instabuild; the client only reports SUCCESS.
 */
package com.talveno.creepypastacraft.common.item;

import com.talveno.creepypastacraft.compat.CreepEncounterRules;
import com.talveno.creepypastacraft.init.EntityRegistry;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class ArchiveItem extends Item {

    /**
     * Serves both as the lookup key in getEntityTypeFromPastaName and as tooltip text, so it must
     * match a case label exactly, such as "Smile.Dog", or useOn always returns FAIL.
     */
    private final String pastaName;

    public ArchiveItem(Properties props, String pastaName) {
        super(props);
        this.pastaName = pastaName;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos blockpos = context.getClickedPos();
        // The sound is played before the side check, so this call runs on both client and server.
        level.playSound(null, blockpos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        if (level instanceof ServerLevel serverLevel) {
            ItemStack itemstack = context.getItemInHand();
            Direction direction = context.getClickedFace();
            EntityType<?> type = this.getEntityTypeFromPastaName(this.pastaName);
            if (type != null) {
                // Offsets by one block toward the clicked face, so clicking the top of a block at
                // y=64 spawns at y=65.
                BlockPos spawnPos = blockpos.relative(direction);
                // The held stack is passed in so the spawned entity can take data from it; spawn
                // may return null, which falls through to FAIL below.
                Entity spawned = type.spawn(serverLevel, itemstack, context.getPlayer(), spawnPos, EntitySpawnReason.SPAWN_ITEM_USE, true, false);
                if (spawned != null) {
                    if (spawned instanceof Mob mob) {
                        // Keeps summoned mobs from despawning when no player is near.
                        CreepEncounterRules.protectSummoned(mob);
                    }
                    // The event is raised at the clicked block, not at spawnPos.
                    level.gameEvent(context.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);

                    if (!context.getPlayer().getAbilities().instabuild) {
                        itemstack.shrink(1);
                    }
                    return InteractionResult.CONSUME;
                }
            }
            // Reached when the name has no mapping or the spawn produced no entity.
            return InteractionResult.FAIL;
        } else {
            // The client never spawns anything; the server result decides the real outcome.
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Matching is exact and case-sensitive, so "slenderman" falls to default and returns null.
     */
    private EntityType<?> getEntityTypeFromPastaName(String name) {
        return switch (name) {
            case "Slenderman" -> EntityRegistry.SLENDER.get();
            case "MothMan" -> EntityRegistry.MOTHMAN.get();
            case "The Rake" -> EntityRegistry.RAKE.get();
            case "The Strider" -> EntityRegistry.STRIDER.get();
            case "Smile.Dog" -> EntityRegistry.SMILEDOG.get();
            case "Seed Eater" -> EntityRegistry.SEEDEATER.get();
            case "Squidward" -> EntityRegistry.SQUIDWARD.get();
            case "Eyeless Jack" -> EntityRegistry.EYELESS_JACK.get();
            case "Jane The Killer" -> EntityRegistry.JANE.get();
            case "Jeff The Killer" -> EntityRegistry.JEFF.get();
            case "Laughing Jack" -> EntityRegistry.LAUGHING_JACK.get();
            default -> null;
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // The name line is added before any lines from the base class.
        tooltip.accept(Component.literal(this.pastaName).withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, display, tooltip, flag);
    }

}
