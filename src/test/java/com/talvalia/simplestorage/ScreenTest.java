package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The connector screen as the player opens and uses it. */
public class ScreenTest extends GameTestBase {

    @Test
    public void rightClickOpensTheScreenListingTheNetworkSummedPerType() {
        assertTrue(rightClickConnector(false));
        assertTrue(screen() != null);
        assertEquals(serverContainer().field_75152_c, clientContainer().field_75152_c);
        // The client world's chests are empty: the list arrives in the items packet.
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
    }
}
