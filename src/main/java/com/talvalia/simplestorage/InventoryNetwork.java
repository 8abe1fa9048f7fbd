package com.talvalia.simplestorage;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Finds the inventories of a connector's network: breadth first from the connector through the six
 * neighbours, and on through every block that holds an inventory.
 */
public class InventoryNetwork {

    /**
     * Only the six face neighbours count; diagonal blocks never join the network.
     */
    private static final int[][] NEIGHBOURS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    /**
     * Each inventory once, in the order found; a block without an inventory ends the walk there.
     */
    public static List<IInventory> scanConnectedInventories(World world, int x, int y, int z) {
        List<IInventory> inventories = new ArrayList<>();
        Set<String> visited = new HashSet<>();
        Queue<int[]> queue = new ArrayDeque<>();
        // The connector's own position is marked first, so its tile entity is never listed.
        // Positions are keyed as "x,y,z" strings.
        visited.add(x + "," + y + "," + z);
        queue.add(new int[]{x, y, z});
        while (!queue.isEmpty()) {
            int[] pos = queue.poll();
            for (int[] d : NEIGHBOURS) {
                int nx = pos[0] + d[0], ny = pos[1] + d[1], nz = pos[2] + d[2];
                // Each position is looked at once. A block without an inventory is marked but
                // never queued, so the walk goes on only through inventories.
                if (!visited.add(nx + "," + ny + "," + nz)) continue;
                IInventory inv = getInventory(world.func_147438_o(nx, ny, nz));
                if (inv != null) {
                    inventories.add(inv);
                    queue.add(new int[]{nx, ny, nz});
                }
            }
        }
        return inventories;
    }

    /**
     * A drawer group joins through DrawerSupport only while StorageDrawers is loaded.
     */
    private static IInventory getInventory(TileEntity te) {
        // The drawer wrapper is tried before the plain IInventory check, so a drawer group always
        // joins as the wrapper.
        if (DrawerSupport.isLoaded()) {
            IInventory drawer = DrawerSupport.wrapIfDrawer(te);
            if (drawer != null) return drawer;
        }
        // A position with no tile entity gives null and ends the walk there.
        return te instanceof IInventory ? (IInventory) te : null;
    }

    /**
     * Every slot of the inventory, 0 to size - 1.
     */
    public static int[] getValidSlots(IInventory inv) {
        // An inventory of size 0 gives an empty array.
        int[] slots = new int[inv.func_70302_i_()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        return slots;
    }
}
