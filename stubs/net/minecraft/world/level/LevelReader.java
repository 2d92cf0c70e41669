// Stand-in for Minecraft (not the real game): read access to a level (blocks, light, biome).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    int getBrightness(LightLayer layer, BlockPos pos);

    Holder<Biome> getBiome(BlockPos pos);
}
