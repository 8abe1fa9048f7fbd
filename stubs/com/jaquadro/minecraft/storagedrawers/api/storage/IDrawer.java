package com.jaquadro.minecraft.storagedrawers.api.storage;

import net.minecraft.item.ItemStack;

/** Replacement for StorageDrawers' IDrawer: one drawer, a prototype item and a count. */
public interface IDrawer {
    boolean isEmpty();
    ItemStack getStoredItemPrototype();
    int getStoredItemCount();
    void setStoredItemCount(int amount);
    IDrawer setStoredItemRedir(ItemStack itemPrototype, int amount);
    boolean canItemBeStored(ItemStack stack);
}
