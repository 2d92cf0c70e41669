// Stand-in for Minecraft (not the real game): an egg that spawns its entity type where it is used,
// or a baby of a mob of that type it is used on.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Item.Properties properties) {
        super(properties);
        this.type = Objects.requireNonNull(properties.spawnEggType, "spawn egg without spawnEgg(type)");
    }

    public EntityType<?> getType(ItemStack stack) {
        return this.type;
    }

    /** Spawns the type in the clicked block if it has no collision, else on the clicked face. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.getItemInHand();
        BlockPos clicked = context.getClickedPos();
        Direction face = context.getClickedFace();
        BlockPos spawnPos = level.getBlockState(clicked).is(BlockTags.BLOCKS_MOTION) ? clicked.relative(face) : clicked;
        Player player = context.getPlayer();
        Entity spawned = this.getType(stack).spawn(serverLevel, stack, player, spawnPos, EntitySpawnReason.SPAWN_ITEM_USE, true,
                !Objects.equals(clicked, spawnPos) && face == Direction.UP);
        if (spawned != null) {
            if (player == null || !player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            level.gameEvent(player, GameEvent.ENTITY_PLACE, clicked);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Used on a living mob of this egg's type: the mob's offspring joins the level as a baby at its
     * feet, and the egg is used up unless the player is creative. False when nothing is made.
     */
    public boolean spawnOffspring(Player player, AgeableMob parent, ItemStack stack) {
        if (this.getType(stack) != parent.getType() || !(parent.level() instanceof ServerLevel level)) {
            return false;
        }
        AgeableMob baby = parent.getBreedOffspring(level, parent);
        if (baby == null) {
            return false;
        }
        baby.setBaby(true);
        baby.snapTo(parent.getX(), parent.getY(), parent.getZ());
        level.addFreshEntity(baby);
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return true;
    }
}
