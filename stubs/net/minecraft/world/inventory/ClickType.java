// Stand-in for Minecraft's menu click types.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP
}
