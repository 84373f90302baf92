/*
 * A four-row chest menu whose every click is passed to AllAndOnlyChests.handleMenuClick, so the
 * base chest menu's own click handling never runs.
 */
package tallerel;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;

public class TalleRelMenu extends ChestMenu {
    public TalleRelMenu(int syncId, Inventory inventory, SimpleContainer container) {
        super(MenuType.GENERIC_9x4, syncId, inventory, container, 4);
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // The button and click type are dropped, and only the player and slot id are passed on.
        AllAndOnlyChests.handleMenuClick(player, slotId);
    }
}
