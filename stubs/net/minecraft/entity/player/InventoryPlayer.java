package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's player inventory: 36 slots (0-8 the hotbar) and the stack on the cursor. */
public class InventoryPlayer extends InventoryBasic {
    public final ItemStack[] field_70462_a = stacks;
    public int field_70461_c;
    public final EntityPlayer field_70458_d;
    private ItemStack cursor;

    public InventoryPlayer(EntityPlayer player) {
        // No armor slots, unlike Minecraft's four.
        super("container.inventory", 36);
        this.field_70458_d = player;
    }

    public ItemStack func_70445_o() { return cursor; }
    public void func_70437_b(ItemStack stack) { cursor = stack; }
    public ItemStack func_70448_g() { return stacks[field_70461_c]; }
}
