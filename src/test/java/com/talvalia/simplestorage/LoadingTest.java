/*
 * Checks what the mod's load registers, with NEI absent: the instance of the mod class, a client
 * proxy, the connector block's name, the remote item and connector tile entity under the
 * jackssimplestorage namespace, and the GUI handler.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import codechicken.nei.api.API;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

/** What Forge's load of the mod registers, here without NEI. */
public class LoadingTest extends GameTestBase {

    @Test
    public void preInitInitAndPostInitRegisterTheModsParts() {
        assertSame(JacksSimpleStorage.class, JacksSimpleStorage.instance.getClass());
        assertTrue(JacksSimpleStorage.proxy instanceof ClientProxy);
        assertEquals("tile.inventoryConnector", new net.minecraft.item.ItemStack(JacksSimpleStorage.blockInventoryConnector).func_82833_r());
        // The remote is found in the item registry under its namespaced name.
        assertSame(JacksSimpleStorage.itemRemoteStorage, Item.field_150901_e.func_82594_a("jackssimplestorage:remoteStorage"));
        // The tile entity mapping ties the connector's saved name to its class.
        assertSame(TileEntityInventoryConnector.class, TileEntity.getMapping("jackssimplestorage:inventoryConnector"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(JacksSimpleStorage.instance) instanceof GuiHandler);
        // NEI is not loaded here, so post-init registers no overlay.
        assertNull(API.getOverlayHandler(GuiInventoryConnector.class, "crafting"));
    }
}
