package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's InventoryBasic: an array of slots; the host's inventories build on it. */
public class InventoryBasic implements IInventory {
    protected final ItemStack[] stacks;
    private final String name;

    public InventoryBasic(String name, int size) {
        this.name = name;
        this.stacks = new ItemStack[size];
    }

    @Override public int func_70302_i_() { return stacks.length; }
    @Override public ItemStack func_70301_a(int slot) { return stacks[slot]; }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = stacks[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            stacks[slot] = null;
        } else {
            stack = stack.func_77946_l();
            stack.field_77994_a = amount;
            stacks[slot].field_77994_a -= amount;
        }
        func_70296_d();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = stacks[slot];
        stacks[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
        func_70296_d();
    }

    @Override public String func_145825_b() { return name; }
    /**
     * Always false here; Minecraft's InventoryBasic returns whether it was given a custom name.
     */
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return 64; }
    /**
     * Does nothing here; Minecraft's InventoryBasic tells its change listeners.
     */
    @Override public void func_70296_d() {}
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_70295_k_() {}
    @Override public void func_70305_f() {}
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
