/*
 * Prefixes names with the id of the mod loadMod is loading, else with null.
 */
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;

/** Stand-in for FML's GameRegistry: blocks, items and tile entities named modid:name, and shaped recipes. */
public class GameRegistry {
    public static Block registerBlock(Block block, String name) {
        return Item.registerBlock(Loader.activeModId() + ":" + name, block);
    }

    public static void registerItem(Item item, String name) {
        Item.register(Loader.activeModId() + ":" + name, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().addRecipe(output, params);
    }
}
