// Stand-in for Minecraft (not the real game): a thrown item that flies in a straight line (no gravity) and hits the first entity or block in its way.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.defineId(ThrowableItemProjectile.class, EntityDataSerializers.ITEM_STACK);

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack stack) {
        this(type, level);
        setPos(x, y, z);
        setItem(stack);
    }

    /** Starts at the owner's eyes. */
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY(), owner.getZ(), level, stack);
        setOwner(owner);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM_STACK, new ItemStack(getDefaultItem()));
    }

    protected abstract Item getDefaultItem();

    public ItemStack getItem() { return entityData.get(DATA_ITEM_STACK); }
    public void setItem(ItemStack stack) { entityData.set(DATA_ITEM_STACK, stack.copyWithCount(1)); }

    /**
     * Stand-in flight: no drag and no gravity. Each tick it moves by its velocity; the step is walked in
     * quarter blocks and the first entity box or block with collision met there is hit (entities first).
     */
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 step = getDeltaMovement();
        List<Entity> near = level().getEntities(this, new AABB(from, from.add(step)), this::canHitEntity);
        int samples = Math.max(1, (int) Math.ceil(step.length() * 4.0));
        for (int i = 1; i <= samples; i++) {
            Vec3 point = from.add(step.scale((double) i / samples));
            for (Entity entity : near) {
                if (entity.getBoundingBox().contains(point)) {
                    setPos(point);
                    onHit(new EntityHitResult(entity, point));
                    return;
                }
            }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).is(BlockTags.BLOCKS_MOTION)) {
                setPos(point);
                onHit(new BlockHitResult(point, facing(-step.x, -step.y, -step.z), pos, false));
                return;
            }
        }
        setPos(from.add(step));
    }

    /** The block face that points back along (dx, dy, dz). */
    private static Direction facing(double dx, double dy, double dz) {
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)) {
            return dx > 0 ? Direction.EAST : Direction.WEST;
        }
        if (Math.abs(dy) >= Math.abs(dz)) {
            return dy > 0 ? Direction.UP : Direction.DOWN;
        }
        return dz > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
