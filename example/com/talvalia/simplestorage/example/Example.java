/*
 * Runs the connector once outside a test. Forge loads the mod, and a connector is placed at 0,64,0
 * with a chest on each side. The chests get 20 diamonds and 16 ender pearls east and 12 diamonds
 * west. The player then right-clicks the connector, prints the open screen and the list it shows,
 * and finally sneak-right-clicks it.
 */
package com.talvalia.simplestorage.example;

import com.talvalia.simplestorage.ContainerInventoryConnector;
import com.talvalia.simplestorage.JacksSimpleStorage;

import cpw.mods.fml.common.Loader;

import host.Game;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The host's part and no more: Forge loads the mod, a connector stands between two chests, and the
 * player right-clicks it, then sneak-right-clicks it.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The load must come first, because the placement below reads the connector block from
        // JacksSimpleStorage.
        Loader.loadMod(JacksSimpleStorage.class);
        Game game = new Game();
        game.place(0, 64, 0, JacksSimpleStorage.blockInventoryConnector);
        game.place(1, 64, 0, Blocks.field_150486_ae);
        game.place(-1, 64, 0, Blocks.field_150486_ae);
        // The chests are read back from the world after placing, so the stacks set below land in
        // the placed chests.
        IInventory east = (IInventory) game.world.func_147438_o(1, 64, 0);
        IInventory west = (IInventory) game.world.func_147438_o(-1, 64, 0);
        east.func_70299_a(0, new ItemStack(Items.field_151045_i, 20, 0));
        east.func_70299_a(1, new ItemStack(Items.field_151079_bi, 16, 0));
        west.func_70299_a(0, new ItemStack(Items.field_151045_i, 12, 0));

        // Side 1 with hit 0.5, 1, 0.5 is a click on the middle of the top face; not sneaking, it
        // opens the connector screen.
        JacksSimpleStorage.blockInventoryConnector.func_149727_a(game.world, 0, 64, 0, game.player, 1, 0.5F, 1F, 0.5F);
        System.out.println("Screen open: " + game.mc.field_71462_r.getClass().getSimpleName() + ", it lists:");
        // The client player's open container holds the list the screen shows: diamonds summed to
        // 32 from 20 east and 12 west, then 16 ender pearls.
        ContainerInventoryConnector screen = (ContainerInventoryConnector) game.clientPlayer.field_71070_bA;
        for (ContainerInventoryConnector.AggregatedItem item : screen.getFilteredItems()) {
            System.out.println("  " + item.displayStack.func_82833_r() + " x" + item.totalCount);
        }

        // Sneaking turns the same click into a chat line of filled slots and connected inventories
        // instead of a screen.
        game.player.func_70095_a(true);
        JacksSimpleStorage.blockInventoryConnector.func_149727_a(game.world, 0, 64, 0, game.player, 1, 0.5F, 1F, 0.5F);
    }
}
