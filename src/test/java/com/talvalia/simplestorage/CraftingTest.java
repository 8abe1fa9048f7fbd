/*
 * Tests crafting in the connector screen's 3x3 grid. Placing the connector and remote recipes in
 * the server container's grid must yield each result. Taking a result must pull a fresh set of
 * ingredients from the network. A shift-clicked result goes into the network when the player's
 * inventory is full, and closing the screen leaves the network's diamond count where it stood
 * after the refill.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** The two recipes, and the connector screen's crafting grid. */
public class CraftingTest extends GameTestBase {

    private static ItemStack connectorStack() {
        return new ItemStack(JacksSimpleStorage.blockInventoryConnector);
    }

    @Test
    public void connectorAndRemoteRecipesCraftInTheGrid() {
        rightClickConnector(false);
        ContainerInventoryConnector c = serverContainer();
        ItemStack p = new ItemStack(Blocks.field_150344_f), x = new ItemStack(Blocks.field_150486_ae);
        // The connector recipe row by row: planks, the Items.field_151132_bS item, planks; chest,
        // diamond, chest; planks, ender pearl, planks.
        ItemStack[] connector = {p, new ItemStack(Items.field_151132_bS), p, x, stack(DIAMOND, 1), x, p, stack(PEARL, 1), p};
        for (int i = 0; i < 9; i++) c.craftMatrix.func_70299_a(i, connector[i]);
        assertSame(Item.func_150898_a(JacksSimpleStorage.blockInventoryConnector), c.craftResult.func_70301_a(0).func_77973_b());
        // The remote recipe: a connector in the centre cell, index 4, ringed by eight diamonds.
        for (int i = 0; i < 9; i++) c.craftMatrix.func_70299_a(i, i == 4 ? connectorStack() : stack(DIAMOND, 1));
        assertSame(JacksSimpleStorage.itemRemoteStorage, c.craftResult.func_70301_a(0).func_77973_b());
    }

    @Test
    public void takingTheResultRefillsTheGridAndClosingReturnsIt() {
        // Two spare connectors in the east chest let the grid be filled once and refilled once.
        east.func_70299_a(2, connectorStack());
        east.func_70299_a(3, connectorStack());
        rightClickConnector(false);
        // The grid is filled cell by cell as the client asks; its eight diamonds come out of the
        // network, leaving 24 of the 32.
        for (int i = 0; i < 9; i++) PacketHandler.sendCraftingFill(i, i == 4 ? connectorStack() : stack(DIAMOND, 1));
        assertSame(JacksSimpleStorage.itemRemoteStorage, clientContainer().craftResult.func_70301_a(0).func_77973_b());

        // Point 135,113 from the screen corner is the result slot. A plain click puts the remote
        // on the cursor, and the grid refills from the network, so the diamonds fall from 24 to
        // 16.
        click(135, 113, 0, false);
        assertSame(JacksSimpleStorage.itemRemoteStorage, cursor().func_77973_b());
        // The same pattern again, from the network.
        assertEquals(16, inNetwork(DIAMOND));
        assertSame(JacksSimpleStorage.itemRemoteStorage, serverContainer().craftResult.func_70301_a(0).func_77973_b());

        // Shift-click with a full inventory: the result goes to the network.
        ItemStack[] inventory = game.player.field_71071_by.field_70462_a;
        // Every main inventory slot holds a full 16-pearl stack, so the shift-clicked result has
        // nowhere to go in the player's inventory.
        for (int i = 0; i < inventory.length; i++) inventory[i] = stack(PEARL, 16);
        click(135, 113, 0, true);
        // The network takes the remote, and with both spare connectors used the grid cannot
        // refill, so no result stands in the output slot.
        assertEquals(1, inNetwork(JacksSimpleStorage.itemRemoteStorage));
        assertNull(serverContainer().craftResult.func_70301_a(0));

        // Closing from the client ends the screen; the network still counts 16 diamonds, the count
        // after the refill.
        game.clientPlayer.func_71053_j();
        assertEquals(16, inNetwork(DIAMOND));
    }
}
