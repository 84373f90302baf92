// Stand-in for Fabric API's loot table events.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;

public class LootTableEvents {
    public static final Event<Replace> REPLACE = new Event<>();

    public interface Replace {
        /**
         * Fabric types these Objects as LootTableSource and HolderLookup.Provider.
         */
        LootTable replaceLootTable(ResourceKey<LootTable> key, LootTable original, Object source, Object registries);
    }
}
