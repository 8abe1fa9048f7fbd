package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for Minecraft's CraftingManager: shaped recipes, matched on a 3x3 grid from its top-left corner. */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<Recipe> recipes = new ArrayList<>();

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    /** Host: a shaped recipe: the pattern rows, then each key with its Item, Block or ItemStack. */
    public void addRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        while (params[i] instanceof String) rows.add((String) params[i++]);
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < params.length; i += 2) {
            Object o = params[i + 1];
            keys.put((Character) params[i], o instanceof Item ? new ItemStack((Item) o)
                    : o instanceof Block ? new ItemStack((Block) o) : (ItemStack) o);
        }
        Recipe recipe = new Recipe(rows.get(0).length(), rows.size(), output);
        for (int r = 0; r < recipe.height; r++)
            for (int c = 0; c < recipe.width; c++)
                recipe.cells[r * recipe.width + c] = keys.get(rows.get(r).charAt(c));
        recipes.add(recipe);
    }

    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // Only shaped recipes here; Minecraft also checks shapeless ones.
        for (Recipe recipe : recipes) {
            if (recipe.matches(grid)) return recipe.output.func_77946_l();
        }
        return null;
    }

    private static class Recipe {
        final int width, height;
        final ItemStack[] cells;
        final ItemStack output;

        Recipe(int width, int height, ItemStack output) {
            this.width = width;
            this.height = height;
            this.cells = new ItemStack[width * height];
            this.output = output;
        }

        boolean matches(InventoryCrafting grid) {
            // Matches only with the pattern at the top-left, unmirrored; Minecraft's shaped
            // recipes also match shifted or mirrored and accept the wildcard damage value.
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    ItemStack want = r < height && c < width ? cells[r * width + c] : null;
                    ItemStack have = grid.func_70301_a(r * 3 + c);
                    if (want == null ? have != null : !want.func_77969_a(have)) return false;
                }
            }
            return true;
        }
    }
}
