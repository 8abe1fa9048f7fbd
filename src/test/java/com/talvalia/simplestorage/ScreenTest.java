/*
 * Tests the connector screen as a player drives it. A right-click opens it, and the client's list
 * comes from the server. It checks cycling the sort modes, filtering by search text, wheel
 * scrolling within bounds, and toggling between 3 and 9 network rows through the server. It also
 * checks drawing and the hover tooltips.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvalia.simplestorage.ContainerInventoryConnector.SortMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Mouse;

/** The connector screen as the player opens and uses it. */
public class ScreenTest extends GameTestBase {

    @Test
    public void rightClickOpensTheScreenListingTheNetworkSummedPerType() {
        assertTrue(rightClickConnector(false));
        assertTrue(screen() != null);
        // Equal window ids tie the client container to the server's one.
        assertEquals(serverContainer().field_75152_c, clientContainer().field_75152_c);
        // The client world's chests are empty: the list arrives in the items packet.
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
    }

    @Test
    public void sortButtonCyclesTheFiveModes() {
        rightClickConnector(false);
        List<SortMode> seen = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            seen.add(clientContainer().getSortMode());
            // Point 138,4 is the sort button; the modes seen follow SortMode.values() in order.
            click(138, 4, 0, false);
        }
        assertEquals(Arrays.asList(SortMode.values()), seen);
        // Five clicks wrap back to QUANTITY_DESC; one more gives the next mode, which lists the 16
        // pearls before the 32 diamonds.
        assertEquals(SortMode.QUANTITY_DESC, clientContainer().getSortMode());
        click(138, 4, 0, false);
        assertEquals("item.enderPearl x16, item.diamond x32", listed());
    }

    @Test
    public void typingInTheSearchFieldFiltersByName() {
        rightClickConnector(false);
        // Point 9,6 is the search field; the capital PEARL still matches item.enderPearl.
        click(9, 6, 0, false);
        for (char c : "PEARL".toCharArray()) screen().type(c, 0);
        assertEquals("item.enderPearl x16", listed());
        // Adding x makes PEARLx, which matches nothing; six backspaces with key code 14 empty the
        // field, and everything shows again.
        screen().type('x', 45);
        assertEquals("", listed());
        for (int i = 0; i < 6; i++) screen().type('\b', 14);
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
    }

    @Test
    public void wheelScrollsRowsWithinBounds() {
        // 26 more diamond types (by damage) make 28 entries: 4 rows, 3 shown, so row 1 is the last.
        for (int i = 1; i <= 26; i++) west.func_70299_a(i, new net.minecraft.item.ItemStack(DIAMOND, 1, i));
        rightClickConnector(false);
        // +120 is one notch up and −120 one down. Going up from row 0 stays at 0, and going down
        // from the last row stays at 1, so the trace runs 0, 1, 1, 0, 0.
        int[] wheel = {120, -120, -120, 120, 120};
        int[] rows = {0, 1, 1, 0, 0};
        for (int i = 0; i < wheel.length; i++) {
            Mouse.setEventDWheel(wheel[i]);
            screen().func_146274_d();
            assertEquals(rows[i], clientContainer().getScrollRow());
        }
    }

    @Test
    public void toggleReopensTheScreenTallThenSmallThroughTheServer() {
        rightClickConnector(false);
        // Point 153,4 is the toggle. The server reopens the screen tall with 9 network rows, the
        // window ids match again, and the list is sent anew.
        click(153, 4, 0, false);
        assertEquals(9, clientContainer().getNetworkRows());
        assertTrue(serverContainer().isTall());
        assertEquals(serverContainer().field_75152_c, clientContainer().field_75152_c);
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
        click(153, 4, 0, false);
        assertEquals(3, clientContainer().getNetworkRows());
        assertFalse(serverContainer().isTall());
    }

    @Test
    public void drawingBindsTheTextureAndHoverShowsTooltips() {
        rightClickConnector(false);
        int left = screen().field_147003_i, top = screen().field_147009_r;
        // Hovering over 9,20, the first cell, shows the diamond's name. The sort button shows its
        // current mode, and the toggle names the layout it switches to.
        screen().func_73863_a(left + 9, top + 20, 0F);
        assertEquals(Collections.singletonList("item.diamond"), screen().tooltip);
        screen().func_73863_a(left + 138, top + 4, 0F);
        assertEquals(Collections.singletonList("Sort: Qty (High)"), screen().tooltip);
        screen().func_73863_a(left + 153, top + 4, 0F);
        assertEquals(Collections.singletonList("Switch to Tall"), screen().tooltip);
    }
}
