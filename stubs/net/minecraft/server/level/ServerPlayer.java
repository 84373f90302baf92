// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public AbstractContainerMenu containerMenu;
    private final Level level;
    private int containerCounter;

    public ServerPlayer(UUID uuid, Level level) {
        super(uuid);
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }

    public void openMenu(MenuProvider provider) {
        // Ids count up without bound; Minecraft wraps them from 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        System.out.println("Menu: " + provider.getDisplayName().getString());
        if (containerMenu instanceof ChestMenu chest) {
            for (int slot = 0; slot < chest.getContainer().getContainerSize(); slot++) {
                ItemStack stack = chest.getContainer().getItem(slot);
                if (!stack.isEmpty()) {
                    ItemLore lore = stack.get(DataComponents.LORE);
                    System.out.println(slot + ": " + stack.get(DataComponents.ITEM_NAME).getString()
                        + (lore == null ? "" : " " + lore.lines().stream().map(Component::getString).toList()));
                }
            }
        }
    }

    public void closeContainer() {
        // Null after closing; Minecraft falls back to the inventory menu.
        containerMenu = null;
        System.out.println("Menu closed");
    }
}
