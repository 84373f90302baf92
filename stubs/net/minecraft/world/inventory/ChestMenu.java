// Stand-in for Minecraft's chest menu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ChestMenu extends AbstractContainerMenu {
    private final SimpleContainer container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, SimpleContainer container, int rows) {
        this.container = container;
    }

    public SimpleContainer getContainer() {
        return container;
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Any click moves the stack out; Minecraft follows the click type.
        player.getInventory().add(container.getItem(slotId));
        container.setItem(slotId, ItemStack.EMPTY);
    }
}
