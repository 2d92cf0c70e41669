package com.talveno.creepypastacraft.common.item;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Item that places the creepypasta entity named by pastaName. The same string is shown as its
 * tooltip line.
 */
public class ArchiveItem extends Item {
    private final String pastaName;

    public ArchiveItem(Properties properties, String pastaName) {
        super(properties);
        this.pastaName = pastaName;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // The sound plays on both sides and before any check, so it is heard even when nothing
        // spawns.
        level.playSound(null, pos, SoundEvents.FLINTANDSTEEL_USE,
                SoundSource.PLAYERS, 1.0F, 1.0F);
        // Spawning runs only on the server. The client returns SUCCESS straight away.
        if (level instanceof ServerLevel serverlevel) {
            ItemStack itemstack = context.getItemInHand();
            Direction direction = context.getClickedFace();
            EntityType<?> entityType = getEntityTypeFromPastaName(pastaName);
            if (entityType != null) {
                // The entity goes in the block next to the clicked face. Clicking the top of a
                // block at y=64 targets y=65.
                BlockPos spawnPos = pos.relative(direction);
                Entity entity = entityType.spawn(
                        serverlevel, itemstack, context.getPlayer(), spawnPos,
                        EntitySpawnReason.SPAWN_ITEM_USE, true, false
                );

                if (entity != null) {
                    level.gameEvent(context.getPlayer(), GameEvent.ENTITY_PLACE, pos);
                    // Creative players keep the item. Everyone else loses one for each successful
                    // spawn.
                    if (!context.getPlayer().getAbilities().instabuild) itemstack.shrink(1);
                    return InteractionResult.CONSUME;
                }
            }
            // Reached when the name has no mapping or the spawn returned null. The item is not
            // consumed.
            return InteractionResult.FAIL;
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The match is exact and case-sensitive. Any other string yields null, which makes useOn fail.
     */
    private EntityType<?> getEntityTypeFromPastaName(String name) {
        // Map pastaName to EntityType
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
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag flag) {
        // The name line is added before the lines from super, so it is listed first.
        consumer.accept(Component.literal(pastaName).withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltipDisplay, consumer, flag);
    }
}
