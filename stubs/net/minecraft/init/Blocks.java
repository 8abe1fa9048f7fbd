package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/** Stand-in for Minecraft's vanilla blocks: those the mod names, with their registry names. */
public class Blocks {
    public static final Block field_150344_f = Item.registerBlock("minecraft:planks",
            new Block(Material.wood).func_149663_c("wood"));
    public static final BlockChest field_150486_ae = Item.registerBlock("minecraft:chest",
            (BlockChest) new BlockChest().func_149663_c("chest"));
}
