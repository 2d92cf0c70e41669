// Stand-in for Minecraft (not the real game): turns one mesh into another (e.g. a baby size).
package net.minecraft.client.model.geom.builders;

@FunctionalInterface
public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);

    /** Scales the whole model about its feet (24 pixels below the origin). */
    static MeshTransformer scaling(float scale) {
        float shift = 24.0F * (1.0F - scale);
        return mesh -> mesh.transformed(pose -> pose.scaled(scale).translated(0.0F, shift, 0.0F));
    }
}
