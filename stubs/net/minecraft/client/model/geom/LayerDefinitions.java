// Stand-in for Minecraft (not the real game): every layer definition known to the client, by key.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;

/**
 * This stub seeds only the player layer, far fewer than vanilla, and register and get share one
 * static map across every context.
 */
public class LayerDefinitions {
    private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new LinkedHashMap<>();

    static {
        ROOTS.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
    }

    /** Called by EntityRenderersEvent.RegisterLayerDefinitions. */
    public static void register(ModelLayerLocation layer, LayerDefinition definition) {
        ROOTS.put(layer, definition);
    }

    public static LayerDefinition get(ModelLayerLocation layer) {
        LayerDefinition definition = ROOTS.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException(layer + " was never registered");
        }
        return definition;
    }

    public static Map<ModelLayerLocation, LayerDefinition> roots() {
        return Collections.unmodifiableMap(ROOTS);
    }
}
