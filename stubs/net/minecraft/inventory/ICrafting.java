package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's ICrafting: who a container sends its slot changes to. */
public interface ICrafting {
    void func_71111_a(Container container, int slot, ItemStack stack);
}
