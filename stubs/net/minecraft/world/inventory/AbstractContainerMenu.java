// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public abstract class AbstractContainerMenu {
    public abstract void clicked(int slotId, int button, ClickType clickType, Player player);
}
