// Stand-in for FML (not the real loader): the ids of the mods the host loaded.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Stand-in: called by the host for each mod it loads. */
    public void addLoadedMod(String modId) {
        loaded.add(modId);
    }

    /** Stand-in: lets tests unload a mod id they added. */
    public void removeLoadedMod(String modId) {
        loaded.remove(modId);
    }
}
