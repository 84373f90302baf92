// Stand-in for Minecraft's loot pool, its own builder.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private final List<LootItem> entries = new ArrayList<>();
    private ConstantValue rolls = ConstantValue.exactly(1.0F);

    public static LootPool lootPool() {
        return new LootPool();
    }

    public LootPool setRolls(ConstantValue rolls) {
        this.rolls = rolls;
        return this;
    }

    public LootPool when(LootItemRandomChanceCondition condition) {
        conditions.add(condition);
        return this;
    }

    public LootPool add(LootItem entry) {
        entries.add(entry);
        return this;
    }

    void addRandomItems(List<ItemStack> items, Random random) {
        if (conditions.stream().allMatch(condition -> random.nextFloat() < condition.probability())) {
            for (int roll = 0; roll < rolls.value(); roll++) {
                // Every entry is equally likely here; Minecraft picks by entry weight.
                items.add(new ItemStack(entries.get(random.nextInt(entries.size())).item()));
            }
        }
    }
}
