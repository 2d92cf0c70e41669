/*
 * Registers the laptop and computer menu types under the "creepypastacraft" namespace; the
 * suppliers resolve only after MENUS is registered with the mod event bus.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.common.inventory.ComputerMenu;
import com.talveno.creepypastacraft.common.inventory.LaptopMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MenuRegistry {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, "creepypastacraft");

    /**
     * IMenuTypeExtension.create expects a constructor taking container id, player inventory and a
     * network buffer, so the client can rebuild the menu from extra data sent when it opens.
     */
    public static final Supplier<MenuType<LaptopMenu>> LAPTOP_MENU =
            MENUS.register("laptop", () -> IMenuTypeExtension.create(LaptopMenu::new));

    public static final Supplier<MenuType<ComputerMenu>> COMPUTER_MENU =
            MENUS.register("computer", () -> IMenuTypeExtension.create(ComputerMenu::new));
}
