// Stand-in for Minecraft's loot container block entity, as Mixin leaves it after tallerel.mixins.json.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import tallerel.mixin.*;

public class RandomizableContainerBlockEntity extends BlockEntity implements RandomizableContainerBlockEntityAccessor {
    protected ResourceKey<LootTable> lootTable;

    /**
     * Minecraft takes a type, position and state; no loot key.
     */
    public RandomizableContainerBlockEntity(BlockPos pos, ResourceKey<LootTable> lootTable) {
        super(pos);
        this.lootTable = lootTable;
    }

    public void setLootTable(ResourceKey<LootTable> lootTable) {
        this.lootTable = lootTable;
    }

    public ResourceKey<LootTable> tallerel$getLootTable() {
        return lootTable;
    }
}
