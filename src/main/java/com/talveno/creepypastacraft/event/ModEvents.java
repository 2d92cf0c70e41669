/*
 * Server-side hooks: Cryotic spawns are cancelled while the config turns it off, sleeping players
 * outside creative and spectator mode are passed to EyelessJackEntity once a second, and waking
 * clears two persistent-data keys on the player.
 */
package com.talveno.creepypastacraft.event;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.world.entity.EyelessJackEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "creepypastacraft")
public class ModEvents {

    @SubscribeEvent
    public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
        // Verifica se é o Cryotic e se ele está desativado no Config
        if (event.getEntity().getType() == EntityRegistry.CRYOTIC.get()) {
            // Only the Cryotic type reaches this check; cancelling the spawn here stops it, and
            // every other entity passes through untouched.
            if (!Config.isCryoticEnabled()) {
                event.setSpawnCancelled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerSleepTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Não roda no client
        if (player.level().isClientSide()) return;

        // Verifica só uma vez por segundo (20 ticks)
        if (player.level().getGameTime() % 20 != 0) return;

        // Game time is shared by the whole world, so every player is checked on the same ticks
        // (20, 40, 60 and so on), and the ServerLevel cast holds because client levels already
        // returned above.
        if (player.isSleeping() && !player.isCreative() && !player.isSpectator()) {
            EyelessJackEntity.spawnNearSleepingPlayer((ServerLevel) player.level(), player);
        }
    }

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (!event.getEntity().level().isClientSide()) {
            event.getEntity().getPersistentData().remove("jack_spawned");
            event.getEntity().getPersistentData().remove("jack_sleep_spawn_checked");
        }
    }

}
