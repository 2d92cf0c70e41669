/*
 * Registers one creative inventory tab under the creepypastacraft namespace through a
 * DeferredRegister and fills it from ItemRegistry entries in a fixed order. One spawn egg is added
 * only when a Config check passes. Item suppliers are read inside lambdas, so they are resolved
 * when the tab is built or shown, not when this class loads. register must be given the event bus
 * for the tab to exist at all.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.Config;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeTabRegistry {

    /**
     * Holds the tab until register hooks it to the bus; the namespace here also appears in the
     * tab's translation key.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "creepypastacraft");

    /**
     * The builder lambda runs only when the deferred registry fires, and the icon and display
     * lambdas run later still, so every ItemRegistry.get() happens after the items are registered.
     */
    public static final Supplier<CreativeModeTab> CREEPY_TAB = TABS.register("creepy_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.creepypastacraft.creepy_tab"))
                    .icon(() -> new ItemStack(ItemRegistry.TAB_CPC.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ItemRegistry.LAPTOP_ITEM.get());
                        output.accept(ItemRegistry.COMPUTER.get());
                        output.accept(ItemRegistry.JEFF_KNIFE.get());
                        output.accept(ItemRegistry.HILT_BLACK.get());
                        output.accept(ItemRegistry.KILL_KNIFE.get());
                        output.accept(ItemRegistry.DIAPER.get());
                        output.accept(ItemRegistry.STEPHANO.get());
                        output.accept(ItemRegistry.PASTA.get());
                        output.accept(ItemRegistry.RAW_RAKE_MEAT.get());
                        output.accept(ItemRegistry.COOKED_RAKE_MEAT.get());
                        output.accept(ItemRegistry.RAW_STRIDER_MEAT.get());
                        output.accept(ItemRegistry.COOKED_STRIDER_MEAT.get());
                        output.accept(ItemRegistry.RECORD_LAVENDER.get());
                        output.accept(ItemRegistry.LAUGHING_JACK_DISC.get());
                        output.accept(ItemRegistry.ARCHIVE_LAUGHING_JACK.get());
                        output.accept(ItemRegistry.ARCHIVE_SLENDERMAN.get());
                        output.accept(ItemRegistry.ARCHIVE_JEFF.get());
                        output.accept(ItemRegistry.ARCHIVE_JANE.get());
                        output.accept(ItemRegistry.ARCHIVE_JACK.get());
                        output.accept(ItemRegistry.ARCHIVE_RAKE.get());
                        output.accept(ItemRegistry.ARCHIVE_SMILE.get());
                        output.accept(ItemRegistry.ARCHIVE_SEED.get());
                        output.accept(ItemRegistry.ARCHIVE_MOTHMAN.get());
                        output.accept(ItemRegistry.ARCHIVE_SQUIDWARD.get());
                        output.accept(ItemRegistry.ARCHIVE_STRIDER.get());
                        output.accept(ItemRegistry.TEDDY.get());
                        output.accept(ItemRegistry.MOTHMAN_EGG.get());
                        output.accept(ItemRegistry.PEWDIEPIE_SPAWN_EGG.get());
                        // The check runs each time the contents are built, not once at
                        // registration, so the egg follows the config value current at that
                        // moment.
                        if (Config.isCryoticEnabled()) {
                            output.accept(ItemRegistry.CRYOTIC_SPAWN_EGG.get());
                        }
                        output.accept(ItemRegistry.DALTERDILE81_SPAWN_EGG.get());
                        output.accept(ItemRegistry.MUTAHAR_SPAWN_EGG.get());
                        output.accept(ItemRegistry.SMILE.get());
                        output.accept(ItemRegistry.SLENDRINA_FAMILY.get());
                        // The item used as the tab icon is also listed as the last entry.
                        output.accept(ItemRegistry.TAB_CPC.get());
                    })
                    .build());

    /**
     * Call once during mod setup; without this the tab is never added to the registry.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
