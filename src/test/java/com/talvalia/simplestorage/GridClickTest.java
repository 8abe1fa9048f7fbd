/*
 * Tests clicks on the connector screen's network cells and on the player inventory below them.
 * With an empty cursor, a left click on a cell takes a stack and a right click takes half. With a
 * stack held, a left click inserts all of it and a right click inserts one. Shift-clicks move
 * stacks between the network and the player's inventory, and the client's cursor follows the
 * server's.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Clicks in the connector screen's network grid and player inventory, sent to the server. */
public class GridClickTest extends GameTestBase {

    @Test
    public void gridClicksTakeAStackOrHalfAndInsertAllOrOne() {
        rightClickConnector(false);
        // Cell 0 lists the 32 diamonds; a left click takes all 32, and the pearls move up to cell
        // 0.
        clickCell(0, 0, false);
        assertEquals(32, cursor().field_77994_a);
        assertEquals(32, game.clientPlayer.field_71071_by.func_70445_o().field_77994_a);
        assertEquals("item.enderPearl x16", listed());
        // A right click with a stack held inserts one into the network, whatever the cell shows:
        // 32 becomes 31.
        clickCell(0, 1, false);
        assertEquals(31, cursor().field_77994_a);
        clickCell(0, 0, false);
        assertNull(cursor());
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
        // With an empty cursor, a right click on the 16 pearls in cell 1 takes half, 8.
        clickCell(1, 1, false);
        assertEquals(8, cursor().field_77994_a);
        // Cell 5 is empty, yet a left click there still puts the held 8 pearls back into the
        // network.
        clickCell(5, 0, false);
        assertNull(cursor());
        assertEquals(16, inNetwork(PEARL));
    }

    @Test
    public void networkShiftClickKeepsInTheNetworkWhatTheInventoryCannotTake() {
        ItemStack[] inventory = game.player.field_71071_by.field_70462_a;
        for (int i = 0; i < inventory.length; i++) inventory[i] = stack(PEARL, 16);
        inventory[0] = stack(DIAMOND, 60);
        rightClickConnector(false);
        // Only 4 diamonds fit onto the 60 in slot 0, and every other slot is full, so 32 − 4 = 28
        // stay in the network.
        clickCell(0, 0, true);
        assertEquals(64, inventory[0].field_77994_a);
        assertEquals(28, inNetwork(DIAMOND));
    }

    @Test
    public void shiftClickInThePlayerInventoryMovesTheStackIntoTheNetwork() {
        game.player.field_71071_by.field_70462_a[9] = stack(PEARL, 10);
        rightClickConnector(false);
        // Point 9,169 is where this screen shows inventory slot 9. The shift-click moves its 10
        // pearls into the network: 16 + 10 = 26.
        click(9, 169, 0, true);
        assertNull(game.player.field_71071_by.field_70462_a[9]);
        assertEquals("item.diamond x32, item.enderPearl x26", listed());
    }
}
