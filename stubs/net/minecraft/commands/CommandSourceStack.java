// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() {
        // Never throws; Minecraft does without a player.
        return player;
    }

    public void sendFailure(Component message) {
        System.out.println(message.getString());
    }
}
