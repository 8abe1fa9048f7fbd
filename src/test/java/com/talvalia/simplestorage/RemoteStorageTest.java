/*
 * Tests the Remote Storage held in slot 0 of the player's inventory. A sneaking use on the
 * connector links it, and a later use opens the connector's screen from x = 100. That screen stays
 * open only while the linked remote is in hand. Uses that cannot reach the connector report why in
 * chat, and a link or unlink leaves the remote's other NBT as it was.
 */
package com.talvalia.simplestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Test;

/** The Remote Storage in the player's hand. */
public class RemoteStorageTest extends GameTestBase {
    /**
     * The remote in slot 0, kept so each helper and test can use and inspect the same stack.
     */
    private ItemStack remote;

    @Before
    public void holdRemote() {
        remote = new ItemStack(JacksSimpleStorage.itemRemoteStorage);
        game.player.field_71071_by.field_70462_a[0] = remote;
    }

    /**
     * The sneaking item-use on the connector's top face links and must return true; sneaking is
     * then cleared so later uses are plain.
     */
    private void link() {
        game.player.func_70095_a(true);
        assertTrue(remote.func_77973_b().func_77648_a(remote, game.player, game.world, 0, 64, 0, 1, 0.5F, 1F, 0.5F));
        game.player.func_70095_a(false);
    }

    /**
     * Returns the newest chat line, or an empty string when none has been sent.
     */
    private String use() {
        remote.func_77973_b().func_77659_a(remote, game.world, game.player);
        return game.player.chat.isEmpty() ? "" : game.player.chat.get(game.player.chat.size() - 1);
    }

    @Test
    public void sneakUseLinksAndUseOpensTheScreenFromAfar() {
        link();
        assertTrue(game.player.chat.get(0).endsWith("Linked to Inventory Connector at 0, 64, 0"));
        assertTrue(remote.getTooltip(game.player).contains("\u00a7aLinked to: 0, 64, 0"));
        // The player stands 100 blocks from the connector along x, far past the 8-block rule.
        game.player.field_70165_t = 100;
        use();
        assertEquals("item.diamond x32, item.enderPearl x16", listed());
        // A server tick: the linked remote in hand keeps the screen open.
        game.player.func_70071_h_();
        assertTrue(game.player.field_71070_bA instanceof ContainerInventoryConnector);
        // Not in hand, the 8-block rule closes it.
        game.player.field_71071_by.field_70461_c = 1;
        game.player.func_70071_h_();
        assertNull(game.mc.field_71462_r);
        assertFalse(game.player.field_71070_bA instanceof ContainerInventoryConnector);
    }

    @Test
    public void refusesWhenNotLinkedElsewhereUnloadedOrGone() {
        // A renamed remote carries NBT of its own, which is no link and stays through link and unlink.
        NBTTagCompound display = new NBTTagCompound();
        display.setString("Name", "Pocket");
        remote.func_77982_d(new NBTTagCompound());
        remote.func_77978_p().setTag("display", display);
        assertTrue(use().contains("Not linked!"));
        link();
        // Dimension 1 differs from the connector's dimension 0.
        game.player.field_71093_bK = 1;
        assertTrue(use().contains("in another dimension"));
        game.player.field_71093_bK = 0;
        // The chunk at 0,0 holds the connector's position.
        game.world.unloadChunk(0, 0);
        assertTrue(use().contains("chunk not loaded"));
        // Placing again reloads the connector, and clearing that block then leaves the link
        // pointing at nothing.
        game.place(0, 64, 0, JacksSimpleStorage.blockInventoryConnector);
        game.world.func_147465_d(0, 64, 0, null, 0, 3);
        assertTrue(use().contains("no longer exists"));
        assertNull(game.mc.field_71462_r);
        // After the connector is gone the remote reports Not linked! again, while its display tag
        // survives intact.
        assertTrue(use().contains("Not linked!"));
        assertEquals(display, remote.func_77978_p().getCompoundTag("display"));
    }
}
