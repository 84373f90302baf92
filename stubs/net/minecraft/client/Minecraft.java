// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    /**
     * Minecraft types player as LocalPlayer.
     */
    public Player player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
