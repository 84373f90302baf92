// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Level overworld = new Level(this);
    private final PlayerList playerList = new PlayerList();
    private final DimensionDataStorage dataStorage;
    private int tickCount;

    public MinecraftServer(Path world) {
        dataStorage = new DimensionDataStorage(world.resolve("data"), new HashMap<>());
    }

    public void tickServer() {
        // Only end-tick listeners run; Fabric also fires start-tick events, and Minecraft ticks
        // its worlds.
        tickCount++;
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners) {
            listener.onEndTick(this);
        }
    }

    public Level overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public int getTickCount() {
        return tickCount;
    }
}
