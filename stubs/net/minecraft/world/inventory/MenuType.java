// Stand-in for Minecraft (not the real game): a registered kind of menu (its client-side factory is accepted, not kept).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public MenuType(MenuSupplier<T> constructor) {
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
    }
}
