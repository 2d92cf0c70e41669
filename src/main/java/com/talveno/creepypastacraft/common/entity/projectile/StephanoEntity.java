package com.talveno.creepypastacraft.common.entity.projectile;

import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The thrown Stephano statue. It hurts what it hits and is gone on any impact.
 */
public class StephanoEntity extends ThrowableItemProjectile {

    private static final float DAMAGE = 3.0F;

    public StephanoEntity(EntityType<? extends StephanoEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Private so that StephanoEntity::new in EntityRegistry sees a single accessible constructor and
     * its type can be inferred; throwers use thrownBy.
     */
    private StephanoEntity(Level level, LivingEntity thrower) {
        super(EntityRegistry.STEPHANO.get(), thrower, level, new ItemStack(ItemRegistry.STEPHANO.get()));
    }

    public static StephanoEntity thrownBy(Level level, LivingEntity thrower) {
        return new StephanoEntity(level, thrower);
    }

    @Override
    protected Item getDefaultItem() {
        return ItemRegistry.STEPHANO.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), DAMAGE);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide()) {
            this.discard();
        }
    }
}
