/*
 * Tests the connector's network without StorageDrawers. It covers the breadth-first walk and its
 * order, and the sneak-click status line. It also checks the display-tick particles and how the
 * connector inserts into, extracts from and lists its connected inventories.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;

import org.junit.Test;

/** The connector's network, here without StorageDrawers loaded. */
public class NetworkTest extends GameTestBase {

    private IInventory at(int x, int y, int z) {
        return (IInventory) game.world.func_147438_o(x, y, z);
    }

    @Test
    public void walkGoesBreadthFirstThroughInventoriesEachOnce() {
        // The chest at 1,64,1 touches both the east chest and the one at 0,64,1, so the walk
        // reaches it twice.
        game.place(0, 64, 1, Blocks.field_150486_ae);
        game.place(2, 64, 0, Blocks.field_150486_ae);
        game.place(1, 64, 1, Blocks.field_150486_ae);
        // Planks end the walk, and drawers count only with StorageDrawers loaded.
        game.place(0, 65, 0, Blocks.field_150344_f);
        game.place(0, 66, 0, Blocks.field_150486_ae);
        game.world.func_147455_a(0, 63, 0, new TileEntityDrawers(2, 100));
        // From the connector, the +x, −x, +y, −y, +z, −z order finds east, west and 0,64,1. East's
        // neighbours then add 2,64,0 and 1,64,1, and the visited set keeps 1,64,1 to one entry.
        // The chest at 0,66,0 stays out behind the planks, and the drawers below add nothing.
        assertEquals(Arrays.asList(east, west, at(0, 64, 1), at(2, 64, 0), at(1, 64, 1)),
                connector().getConnectedInventories());
    }

    @Test
    public void sneakRightClickTellsFilledSlotsAndInventories() {
        rightClickConnector(true);
        // Three filled slots: east's diamonds and pearls, and west's diamonds. The 54 is two
        // chests of 27 slots each.
        assertEquals("\u00a76[Inventory Connector] \u00a7f3/54 Slots Filled\u00a77 (2 inventories connected)", game.player.chat.get(0));
        // Sneaking gives only the chat line; no screen opens.
        assertNull(game.mc.field_71462_r);
    }

    @Test
    public void displayTicksSparkleOnlyWithInventoriesConnected() {
        game.place(10, 64, 10, JacksSimpleStorage.blockInventoryConnector);
        // A lone connector far from the chests has no inventories and adds no particles.
        JacksSimpleStorage.blockInventoryConnector.func_149734_b(game.clientWorld, 10, 64, 10, new Random());
        assertEquals(Collections.emptyList(), game.clientWorld.particles);
        // The connector between the chests adds two enchantment-table particles on this tick.
        JacksSimpleStorage.blockInventoryConnector.func_149734_b(game.clientWorld, 0, 64, 0, new Random());
        assertEquals(Arrays.asList("enchantmenttable", "enchantmenttable"), game.clientWorld.particles);
    }

    @Test
    public void insertTopsUpPartialStacksThenFillsAcceptedEmptySlotsAndReturnsTheRest() {
        // Removing the west block leaves the picky east chest as the only connected inventory.
        game.world.func_147465_d(-1, 64, 0, null, 0, 3);
        TileEntityChest picky = new TileEntityChest() {
            @Override
            public boolean func_94041_b(int slot, ItemStack stack) {
                return slot == 26;
            }
        };
        game.world.func_147455_a(1, 64, 0, picky);
        picky.func_70299_a(0, stack(PEARL, 10));
        // The override accepts only slot 26, yet slot 0's 10 pearls are still topped up to 16 (6
        // more) and slot 26 takes 64, so 80 − 6 − 64 = 10 come back.
        ItemStack left = connector().insertItem(stack(PEARL, 80));
        assertEquals(10, left.field_77994_a);
        assertEquals(16, picky.func_70301_a(0).field_77994_a);
        assertEquals(64, picky.func_70301_a(26).field_77994_a);
        // The first count is 2, matching slots 0 and 26 now filled.
        assertEquals(2, connector().getSlotCounts()[0]);
    }

    @Test
    public void extractTakesAcrossSlotsUpToTheAmountAndNullWhenNothingMatches() {
        // 25 of the 32 diamonds come out across both chests' slots, leaving 7.
        assertEquals(25, connector().extractItem(stack(DIAMOND, 1), 25).field_77994_a);
        assertEquals(7, inNetwork(DIAMOND));
        // A diamond of damage 5 matches no stored stack, so extraction returns null.
        assertNull(connector().extractItem(new ItemStack(DIAMOND, 1, 5), 1));
    }

    @Test
    public void listKeepsOtherDamageAndTagsApartAndSumsTheRest() {
        ItemStack tagged = stack(DIAMOND, 5);
        tagged.func_77982_d(new NBTTagCompound());
        tagged.func_77978_p().func_74768_a("charge", 1);
        west.func_70299_a(1, tagged);
        west.func_70299_a(2, new ItemStack(DIAMOND, 3, 7));
        rightClickConnector(false);
        // The tagged stack of 5 and the damage-7 stack of 3 stay separate entries after the summed
        // plain diamonds and the pearls.
        assertEquals("item.diamond x32, item.enderPearl x16, item.diamond x5, item.diamond x3", listed());
    }
}
