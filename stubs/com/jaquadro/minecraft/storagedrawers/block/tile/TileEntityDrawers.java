/*
 * Each drawer's capacity is a fixed item count given at construction, with no stack-size or
 * upgrade scaling.
 */
package com.jaquadro.minecraft.storagedrawers.block.tile;

import com.jaquadro.minecraft.storagedrawers.api.storage.IDrawer;
import com.jaquadro.minecraft.storagedrawers.api.storage.IDrawerGroup;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** Replacement for a StorageDrawers drawer block's tile entity: drawers up to a capacity, not an IInventory. */
public class TileEntityDrawers extends TileEntity implements IDrawerGroup {
    private final IDrawer[] drawers;

    public TileEntityDrawers(int count, int capacity) {
        drawers = new IDrawer[count];
        for (int i = 0; i < count; i++) drawers[i] = new Drawer(capacity);
    }

    @Override public int getDrawerCount() { return drawers.length; }
    @Override public IDrawer getDrawer(int slot) { return drawers[slot]; }
    @Override public boolean isDrawerEnabled(int slot) { return slot >= 0 && slot < drawers.length; }

    private static class Drawer implements IDrawer {
        private final int capacity;
        private ItemStack prototype;
        private int count;

        Drawer(int capacity) {
            this.capacity = capacity;
        }

        @Override public boolean isEmpty() { return prototype == null; }
        @Override public ItemStack getStoredItemPrototype() { return prototype; }
        @Override public int getStoredItemCount() { return count; }

        /** Capped at the capacity; at zero the drawer forgets its item. */
        @Override
        public void setStoredItemCount(int amount) {
            count = Math.max(0, Math.min(amount, capacity));
            if (count == 0) prototype = null;
        }

        @Override
        public IDrawer setStoredItemRedir(ItemStack itemPrototype, int amount) {
            prototype = itemPrototype.func_77946_l();
            prototype.field_77994_a = 1;
            setStoredItemCount(amount);
            return this;
        }

        @Override
        public boolean canItemBeStored(ItemStack stack) {
            return prototype == null || prototype.func_77969_a(stack) && ItemStack.func_77970_a(prototype, stack);
        }
    }
}
