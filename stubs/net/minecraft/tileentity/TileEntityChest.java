package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's chest tile entity: 27 slots, limit 64. */
public class TileEntityChest extends TileEntity implements IInventory {
    private final InventoryBasic slots = new InventoryBasic("container.chest", 27);

    @Override public int func_70302_i_() { return slots.func_70302_i_(); }
    @Override public ItemStack func_70301_a(int slot) { return slots.func_70301_a(slot); }
    @Override public ItemStack func_70298_a(int slot, int amount) { return slots.func_70298_a(slot, amount); }
    @Override public ItemStack func_70304_b(int slot) { return slots.func_70304_b(slot); }
    @Override public void func_70299_a(int slot, ItemStack stack) { slots.func_70299_a(slot, stack); }
    @Override public String func_145825_b() { return slots.func_145825_b(); }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return slots.func_70297_j_(); }
    /**
     * Always true here; Minecraft's chest needs the tile entity still in place and the player
     * within 8 blocks.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_70295_k_() {}
    @Override public void func_70305_f() {}
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
