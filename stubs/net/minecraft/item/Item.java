package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

/** Stand-in for Minecraft's Item: its settings, the item registry, and the calls the game makes on it. */
public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    private String unlocalizedName = "item.null";
    public String textureName;
    public CreativeTabs creativeTab;
    private int maxStackSize = 64;

    public Item func_77655_b(String name) { unlocalizedName = "item." + name; return this; }
    public Item func_111206_d(String name) { textureName = name; return this; }
    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public Item func_77637_a(CreativeTabs tab) { creativeTab = tab; return this; }

    public String func_77658_a() {
        return unlocalizedName;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world,
                                int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
    }

    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    /** Host: registers an item under its registry name. */
    public static <T extends Item> T register(String name, T item) {
        field_150901_e.register(name, item);
        return item;
    }

    /** Host: registers the item that stands for a block, named like the block. */
    public static <T extends Block> T registerBlock(String name, T block) {
        // The item for a block is a plain Item here, unlike Minecraft's ItemBlock, whose use
        // places the block.
        Item item = register(name, new Item());
        item.unlocalizedName = block.unlocalizedName;
        BLOCK_ITEMS.put(block, item);
        return block;
    }
}
