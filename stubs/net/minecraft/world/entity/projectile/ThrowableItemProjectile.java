// Stand-in for Minecraft (not the real game): a thrown item (snowball-like) that flies straight with gravity and hits entities/blocks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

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
import net.minecraft.world.phys.HitResult;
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

    /** Starts at the owner's eyes (minus 0.1), as thrown snowballs do. */
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, stack);
        setOwner(owner);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM_STACK, new ItemStack(getDefaultItem()));
    }

    protected abstract Item getDefaultItem();

    public ItemStack getItem() { return entityData.get(DATA_ITEM_STACK); }
    public void setItem(ItemStack stack) { entityData.set(DATA_ITEM_STACK, stack.copyWithCount(1)); }

    protected double getDefaultGravity() {
        return 0.03;
    }

    /** Moves by its delta; the first entity box or motion-blocking block on the segment is hit. Then drag and gravity. */
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = findHit(from, to);
        if (hit != null) {
            setPos(hit.getLocation());
            onHit(hit);
            return;
        }
        setPos(to);
        double drag = isInWater() ? 0.8 : 0.99;
        motion = motion.scale(drag);
        if (!isNoGravity()) {
            motion = motion.add(0.0, -getDefaultGravity(), 0.0);
        }
        setDeltaMovement(motion);
    }

    @Nullable
    private HitResult findHit(Vec3 from, Vec3 to) {
        BlockHitResult blockHit = null;
        double length = from.distanceTo(to);
        int steps = Math.max(1, (int) Math.ceil(length / 0.1));
        for (int i = 1; i <= steps && blockHit == null; i++) {
            double t = (double) i / steps;
            Vec3 point = new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).is(BlockTags.BLOCKS_MOTION)) {
                blockHit = new BlockHitResult(point, facing(from.x - to.x, from.y - to.y, from.z - to.z), pos, false);
            }
        }
        Vec3 end = blockHit == null ? to : blockHit.getLocation();
        EntityHitResult entityHit = null;
        double best = Double.MAX_VALUE;
        AABB sweep = new AABB(from, end).inflate(1.0);
        for (Entity entity : level().getEntities(this, sweep, this::canHitEntity)) {
            var point = entity.getBoundingBox().inflate(0.3).clip(from, end);
            if (point.isPresent() && from.distanceToSqr(point.get()) < best) {
                best = from.distanceToSqr(point.get());
                entityHit = new EntityHitResult(entity, point.get());
            }
        }
        return entityHit != null ? entityHit : blockHit;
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
