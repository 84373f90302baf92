// Stand-in for Minecraft's menu types.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x4 = new MenuType<>();
}
