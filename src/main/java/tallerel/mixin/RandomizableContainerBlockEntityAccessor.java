/*
 * Gives read access to the lootTable field of RandomizableContainerBlockEntity through a Mixin
 * accessor interface.
 */
package tallerel.mixin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RandomizableContainerBlockEntity.class)
public interface RandomizableContainerBlockEntityAccessor {
    /**
     * Mixin generates this getter's body; callers cast a container block entity to this interface
     * to call it.
     */
    @Accessor("lootTable")
    ResourceKey<LootTable> tallerel$getLootTable();
}
