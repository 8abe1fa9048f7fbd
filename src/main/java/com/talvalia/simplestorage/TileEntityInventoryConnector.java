package com.talvalia.simplestorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * TileEntity for the Inventory Connector block.
 * Presents the inventories of its network as one aggregated item store.
 */
public class TileEntityInventoryConnector extends TileEntity {

    /**
     * Get all inventories connected to this block's network.
     */
    public List<IInventory> getConnectedInventories() {
        // With no world there is nothing to scan, so every query below sees an empty network.
        if (field_145850_b == null) {
            return new ArrayList<>();
        }
        return InventoryNetwork.scanConnectedInventories(
            field_145850_b, field_145851_c, field_145848_d, field_145849_e);
    }

    /**
     * Get copies of all items from all connected inventories.
     */
    public List<ItemStack> getAllItems() {
        List<ItemStack> items = new ArrayList<>();
        for (IInventory inv : getConnectedInventories()) {
            for (int i : InventoryNetwork.getValidSlots(inv)) {
                ItemStack stack = inv.func_70301_a(i);
                if (stack != null) {
                    // Copies are returned so callers cannot change live slot contents through the
                    // list.
                    items.add(stack.func_77946_l());
                }
            }
        }
        return items;
    }

    /**
     * Returns [filledCount, totalCount] across all connected inventories,
     * counting only valid slots.
     */
    public int[] getSlotCounts() {
        int total = 0;
        int filled = 0;
        for (IInventory inv : getConnectedInventories()) {
            for (int i : InventoryNetwork.getValidSlots(inv)) {
                total++;
                if (inv.func_70301_a(i) != null) {
                    filled++;
                }
            }
        }
        return new int[]{filled, total};
    }

    // =====================================================
    // INSERT: Spread items across connected inventories
    // (1st pass: fill existing stacks, 2nd pass: empty slots)
    // =====================================================

    /**
     * Insert an ItemStack into the network. Returns leftover if couldn't fit.
     */
    public ItemStack insertItem(ItemStack stack) {
        if (stack == null) return null;
        // The argument is copied so the caller's stack is never shrunk by the counting below.
        stack = stack.func_77946_l();

        List<IInventory> inventories = getConnectedInventories();

        // First pass: fill existing stacks
        for (IInventory inv : inventories) {
            for (int i : InventoryNetwork.getValidSlots(inv)) {
                if (stack.field_77994_a <= 0) return null;

                ItemStack existing = inv.func_70301_a(i);
                if (existing != null && existing.func_77969_a(stack)
                        && ItemStack.func_77970_a(existing, stack)) {
                    // The cap is the smaller of the inventory limit and the item's own stack
                    // limit; for example, 64 and 16 give 16.
                    int maxSize = Math.min(inv.func_70297_j_(), existing.func_77976_d());
                    int currentSize = existing.field_77994_a;
                    int space = maxSize - currentSize;
                    if (space > 0) {
                        int toTransfer = Math.min(space, stack.field_77994_a);
                        // A new stack is written through setInventorySlotContents rather than
                        // edited in place, so the inventory gets a change it can react to.
                        ItemStack newStack = existing.func_77946_l();
                        newStack.field_77994_a = currentSize + toTransfer;
                        inv.func_70299_a(i, newStack);
                        inv.func_70296_d();
                        stack.field_77994_a -= toTransfer;
                    }
                }
            }
        }

        // Filling partial stacks first keeps items merged instead of taking fresh slots while room
        // still exists.
        if (stack.field_77994_a <= 0) return null;

        // Second pass: empty slots
        for (IInventory inv : inventories) {
            for (int i : InventoryNetwork.getValidSlots(inv)) {
                if (stack.field_77994_a <= 0) return null;

                ItemStack existing = inv.func_70301_a(i);
                // Empty slots are checked against the inventory's slot rules, but the first pass
                // never checks them for existing stacks.
                if (existing == null && inv.func_94041_b(i, stack)) {
                    // Only the inventory limit applies here, not the item's own stack limit. For
                    // example, 64 ender pearls in a slot limited to 64 make one stack of 64.
                    int maxInsert = Math.min(stack.field_77994_a, inv.func_70297_j_());
                    ItemStack toInsert = stack.func_77946_l();
                    toInsert.field_77994_a = maxInsert;
                    inv.func_70299_a(i, toInsert);
                    inv.func_70296_d();
                    stack.field_77994_a -= maxInsert;
                }
            }
        }

        // A partly inserted stack comes back with its reduced size; when everything fits, the
        // result is null.
        return stack.field_77994_a > 0 ? stack : null;
    }

    // =====================================================
    // EXTRACT: Pull items from connected inventories
    // Tries to get all requested amount, takes up to available
    // =====================================================

    /**
     * Extract items from the network matching the given target stack.
     * Tries to return the full requested amount; takes up to available.
     */
    public ItemStack extractItem(ItemStack target, int amount) {
        // No match returns null, never an empty stack; a short supply returns fewer items than
        // requested.
        if (target == null || amount <= 0) return null;

        List<IInventory> inventories = getConnectedInventories();
        ItemStack result = null;

        for (IInventory inv : inventories) {
            for (int i : InventoryNetwork.getValidSlots(inv)) {
                if (amount <= 0) return result;

                ItemStack existing = inv.func_70301_a(i);
                if (existing != null && existing.func_77969_a(target)
                        && ItemStack.func_77970_a(existing, target)) {
                    // Slot counts are read before decrStackSize, and the loop subtracts the count
                    // actually removed. For example, asking for 40 from slots holding 32 and 16
                    // takes 32 and then 8.
                    int toTake = Math.min(amount, existing.field_77994_a);
                    ItemStack taken = inv.func_70298_a(i, toTake);
                    inv.func_70296_d();

                    if (taken != null) {
                        if (result == null) {
                            result = taken.func_77946_l();
                        } else {
                            // Later matches are added onto the first copy, so the result keeps the
                            // NBT of the first slot it matched.
                            result.field_77994_a += taken.field_77994_a;
                        }
                        amount -= taken.field_77994_a;
                    }
                }
            }
        }

        return result;
    }
}
