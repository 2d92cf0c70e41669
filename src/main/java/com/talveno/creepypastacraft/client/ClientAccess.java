package com.talveno.creepypastacraft.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only hooks that the mod constructor reaches behind a Dist check, so a dedicated server
 * never loads the screen classes.
 */
public class ClientAccess {

    /**
     * The mod list's config button opens the settings screen; its DONE button returns to the mod
     * list (the parent).
     */
    public static void registerConfigScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mod, parent) -> new ModConfigScreen(parent));
    }
}
