/*
 * Tests the mod with NEI and StorageDrawers marked present before it loads. NEI's crafting overlay
 * must report which ingredients the network holds and move one item per ingredient into the
 * connector grid. A drawer group beside the connector must join the network and list, give and
 * take its items.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.GuiOverlayButton.ItemOverlayState;
import codechicken.nei.recipe.IRecipeHandler;

import com.jaquadro.minecraft.storagedrawers.api.storage.IDrawerGroup;
import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

/** With NEI and StorageDrawers loaded before the mod. */
public class OptionalModsTest extends GameTestBase {
    /** Hides the base class's load, to mark both mods present first. */
    @BeforeClass
    public static void loadMod() throws Exception {
        // Both marks must precede GameTestBase.loadMod, which loads the mod only while no instance
        // exists; this class's own JVM makes its load the first.
        Loader.markPresent("NotEnoughItems");
        Loader.markPresent("StorageDrawers");
        GameTestBase.loadMod();
    }

    @Test
    public void neiOverlayMarksPresenceAndFillsTheGridOneItemPerIngredient() {
        assertTrue(API.hasOverlay(GuiInventoryConnector.class, "crafting"));
        IOverlayHandler handler = API.getOverlayHandler(GuiInventoryConnector.class, "crafting");
        rightClickConnector(false);
        // The remote recipe, placed as NEI's shaped recipe screen places it.
        List<PositionedStack> ingredients = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            ItemStack item = i == 4 ? new ItemStack(JacksSimpleStorage.blockInventoryConnector) : stack(DIAMOND, 1);
            // Positions 25 + column × 18 and 6 + row × 18 lay the nine ingredients out as a 3x3
            // grid, with index 4 the centre.
            ingredients.add(new PositionedStack(new ItemStack[]{item}, 25 + i % 3 * 18, 6 + i / 3 * 18));
        }
        IRecipeHandler recipe = index -> ingredients;
        List<ItemOverlayState> presence = handler.presenceOverlay(screen(), recipe, 0);
        // Presence is true for the eight diamonds, which the network holds, and false for the
        // connector in cell 4, which it does not.
        for (int i = 0; i < 9; i++) assertEquals(i != 4, presence.get(i).isPresent);

        // With maxTransfer false, one item per ingredient goes into the server grid: eight
        // diamonds leave 32 − 8 = 24, and cell 4 stays empty.
        handler.overlayRecipe(screen(), recipe, 0, false);
        for (int i = 0; i < 9; i++) {
            ItemStack cell = serverContainer().craftMatrix.func_70301_a(i);
            if (i == 4) assertNull(cell); else assertEquals(1, cell.field_77994_a);
        }
        assertEquals(24, inNetwork(DIAMOND));
    }

    @Test
    public void drawerGroupJoinsAndGivesAndTakesItsItems() {
        // Drawer 0 holds 40 pearls, and the group replaces the east chest at 1,64,0, so the list
        // shows 40 pearls, then west's 12 diamonds.
        IDrawerGroup drawers = new TileEntityDrawers(2, 100);
        drawers.getDrawer(0).setStoredItemRedir(stack(PEARL, 1), 40);
        game.world.func_147455_a(1, 64, 0, (TileEntityDrawers) drawers);
        rightClickConnector(false);
        assertEquals("item.enderPearl x40, item.diamond x12", listed());
        // A left click takes a 16-pearl stack, leaving 40 − 16 = 24 in drawer 0.
        clickCell(0, 0, false);
        assertEquals(24, drawers.getDrawer(0).getStoredItemCount());
        // Inserting the held 16 through empty cell 5 puts them in drawer 1.
        clickCell(5, 0, false);
        assertEquals(16, drawers.getDrawer(1).getStoredItemCount());
    }
}
