/*
 * Checks two compatibility paths. First, the food mod's drops appear only while its id is in the
 * mod list and only on a server level. Second, the mixin named in neoforge.mods.toml cancels
 * pack-finder registration for server data only. The drops helper spawns a mob, kills it and lists
 * the dropped stacks as "count id" strings.
 */
package com.talveno.creepypastacraft;

import static com.talveno.creepypastacraft.init.EntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talveno.creepypastacraft.compat.LotsOfFoodCompat;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Supplier;
import java.util.regex.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class CompatTest {
    /**
     * Namespace of the food mod; its items are registered under it and its id is added to the mod
     * list.
     */
    static final String LOF = "lotsoffoodrev";

    /**
     * Spawns the mob at 0,64,0 and applies 1000 generic damage to kill it. It then lists every
     * item entity in the level, so items left by earlier spawns would also appear.
     */
    static List<String> drops(Supplier<? extends EntityType<? extends LivingEntity>> type) {
        ServerLevel l = TestHost.level();
        LivingEntity mob = type.get().spawn(l, new BlockPos(0, 64, 0), EntitySpawnReason.COMMAND);
        mob.hurtServer(l, mob.damageSources().generic(), 1000);
        List<String> out = new ArrayList<>();
        for (Entity e : l.getAllEntities())
            if (e instanceof ItemEntity i) out.add(i.getItem().getCount() + " " + BuiltInRegistries.ITEM.getKey(i.getItem().getItem()));
        return out;
    }

    static String read(String name) throws Exception {
        return new String(CompatTest.class.getResourceAsStream(name).readAllBytes());
    }

    @Test
    void lotsOfFoodDropsOnlyWhileTheModIsLoaded() {
        for (String p : List.of("raw_squid", "steak_sandwich")) {
            Identifier id = Identifier.fromNamespaceAndPath(LOF, p);
            // Placeholder items are registered only when absent, so running the test again does
            // not register the same id twice.
            if (!BuiltInRegistries.ITEM.containsKey(id)) Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
        }
        ModList.get().addLoadedMod(LOF);
        try {
            assertEquals(List.of("2 lotsoffoodrev:raw_squid"), drops(SQUIDWARD));
            assertEquals(List.of("1 lotsoffoodrev:steak_sandwich"), drops(DALTERDILE81));
            // dropRawSquid on a mob in a client level must leave that level empty.
            ClientLevel c = new ClientLevel(Level.OVERWORLD);
            LotsOfFoodCompat.dropRawSquid(SQUIDWARD.get().create(c, EntitySpawnReason.LOAD));
            assertTrue(c.getAllEntities().isEmpty());
        } finally {
            // Removing the id in finally keeps the mod unloaded for later tests, even if an
            // assertion fails.
            ModList.get().removeLoadedMod(LOF);
        }
        // With the id gone, the same kill produces no drops at all.
        assertEquals(List.of(), drops(SQUIDWARD));
    }

    @Test
    void goodNightsSleepPackHandlerCancelsOnlyServerData() throws Exception {
        // The regex takes the quoted config file name from the first [[mixins]] entry.
        Matcher m = Pattern.compile("\\[\\[mixins]]\\s*config=\"([^\"]+)\"").matcher(read("/META-INF/neoforge.mods.toml"));
        assertTrue(m.find());
        JsonObject cfg = new JsonParser().parse(read("/" + m.group(1))).getAsJsonObject();
        // Only the first class in the config's mixin list is loaded and checked.
        Class<?> mixin = Class.forName(cfg.get("package").getAsString() + "." + cfg.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals("com.talveno.creepypastacraft.mixin.GoodNightsSleepPackMixin", mixin.getName());
        Method h = mixin.getDeclaredMethod("creepypastacraft$clientPacksOnly", AddPackFindersEvent.class, CallbackInfo.class);
        h.setAccessible(true);
        for (PackType p : PackType.values()) {
            // A cancellable callback, so isCancelled reports whether the handler cancelled it.
            CallbackInfo ci = new CallbackInfo("addPackFinder", true);
            h.invoke(null, new AddPackFindersEvent(p), ci);
            // Every pack type is tried; only SERVER_DATA may be cancelled.
            assertEquals(p == PackType.SERVER_DATA, ci.isCancelled());
        }
    }
}
