package com.jaquadro.minecraft.storagedrawers.api.storage;

/** Replacement for StorageDrawers' IDrawerGroup: a block's drawers by index. */
public interface IDrawerGroup {
    int getDrawerCount();
    IDrawer getDrawer(int slot);
    boolean isDrawerEnabled(int slot);
}
