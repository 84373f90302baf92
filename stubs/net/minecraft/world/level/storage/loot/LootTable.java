// Stand-in for Minecraft's loot table, its own builder.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public static LootTable lootTable() {
        return new LootTable();
    }

    public LootTable withPool(LootPool pool) {
        pools.add(pool);
        return this;
    }

    public LootTable build() {
        return this;
    }

    /**
     * Takes a plain Random; Minecraft rolls with a loot context.
     */
    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(items, random);
        }
        return items;
    }
}
