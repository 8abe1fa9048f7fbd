package net.minecraft.init;

import net.minecraft.item.Item;

/** Stand-in for Minecraft's vanilla items: those the mod names, with their registry names. */
public class Items {
    public static final Item field_151132_bS = Item.register("minecraft:comparator", new Item().func_77655_b("comparator"));
    public static final Item field_151045_i = Item.register("minecraft:diamond", new Item().func_77655_b("diamond"));
    public static final Item field_151079_bi = Item.register("minecraft:ender_pearl",
            new Item().func_77655_b("enderPearl").func_77625_d(16));
}
