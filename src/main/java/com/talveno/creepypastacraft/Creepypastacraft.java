/*
 * Mod entry point: the loader passes the constructor the mod bus and container, and the
 * constructor registers the common config and every content registry, then the config screen only
 * on a client.
 */
package com.talveno.creepypastacraft;

import com.talveno.creepypastacraft.client.ClientAccess;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;
import com.talveno.creepypastacraft.init.BlockRegistry;
import com.talveno.creepypastacraft.init.CreativeTabRegistry;
import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.LootModifierRegistry;
import com.talveno.creepypastacraft.init.MenuRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(Creepypastacraft.MODID)
public class Creepypastacraft {
    public static final String MODID = "creepypastacraft";

    public Creepypastacraft(IEventBus modEventBus, ModContainer modContainer) {
        // Registering Config.SPEC under this file name is what lets Config's loading and reloading
        // events fire and its isLoaded checks turn true.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC, "creepypastacraft-common.toml");
        LootModifierRegistry.register(modEventBus);
        SoundRegistry.SOUNDS.register(modEventBus);
        BlockRegistry.BLOCKS.register(modEventBus);
        ItemRegistry.register(modEventBus);
        BlockEntityRegistry.BLOCK_ENTITIES.register(modEventBus);
        MenuRegistry.MENUS.register(modEventBus);
        EntityRegistry.ENTITIES.register(modEventBus);
        CreativeTabRegistry.register(modEventBus);

        // ClientAccess is reached only on the client distribution, so a dedicated server never
        // calls into the client package.
        if (FMLEnvironment.getDist().isClient()) {
            ClientAccess.registerConfigScreen(modContainer);
        }
    }
}
