// Stand-in for Minecraft (not the real game): builds a block entity renderer from the client context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        /** Bakes a layer registered through RegisterLayerDefinitions; throws if none. */
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return LayerDefinitions.get(layer).bakeRoot();
        }
    }
}
