/*
 * Defines a mob that inherits its behaviour from CryoticEntity, overriding only its optional food
 * drop and adding a static spawn check that defers to the inherited streamer rule.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DalterDile81Entity extends CryoticEntity {

    public DalterDile81Entity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void dropOptionalFood() {
        // Hands the drop to the compat hook, so what falls is decided there.
        LotsOfFoodCompat.dropDalterDile81Food(this);
    }

    /**
     * Adds no checks of its own; the result is exactly canSpawnStreamer's.
     */
    public static boolean canSpawn(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return canSpawnStreamer(type, level, spawnReason, pos, random);
    }
}
