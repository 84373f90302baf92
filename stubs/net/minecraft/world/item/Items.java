// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
    public static final Item EMERALD = register("emerald"), RAIL = register("rail"), CHEST = register("chest");
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea"), SANDSTONE = register("sandstone"), VINE = register("vine");
    public static final Item ENDER_EYE = register("ender_eye"), SCULK = register("sculk"), GOLD_BLOCK = register("gold_block");
    public static final Item NETHER_BRICKS = register("nether_bricks"), ELYTRA = register("elytra"), DARK_OAK_LOG = register("dark_oak_log");
    public static final Item BRUSH = register("brush"), COPPER_BLOCK = register("copper_block"), WHITE_BED = register("white_bed");
    public static final Item SEA_LANTERN = register("sea_lantern"), PRISMARINE = register("prismarine"), CROSSBOW = register("crossbow");
    public static final Item CRYING_OBSIDIAN = register("crying_obsidian"), CAULDRON = register("cauldron"), ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SAND = register("sand"), BONE_BLOCK = register("bone_block"), BLAZE_ROD = register("blaze_rod");
    public static final Item CLOCK = register("clock"), REDSTONE = register("redstone"), WHITE_DYE = register("white_dye");
    public static final Item CYAN_DYE = register("cyan_dye"), LIME_DYE = register("lime_dye"), ORANGE_DYE = register("orange_dye");
    public static final Item RED_DYE = register("red_dye"), PURPLE_DYE = register("purple_dye");

    /**
     * Any id, even a new one, makes or finds an item here; Minecraft's registry refuses additions
     * once frozen after bootstrap.
     */
    public static Item register(String id) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(id), Item::new);
    }
}
