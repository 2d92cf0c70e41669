// Stand-in for FML (not the real loader): which physical side this run is.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    private static Dist dist = Dist.CLIENT;

    public static Dist getDist() {
        return dist;
    }

    /** Stand-in: set by the host before it constructs the mod. */
    public static void setDist(Dist value) {
        dist = value;
    }
}
