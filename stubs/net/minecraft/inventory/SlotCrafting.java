package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's crafting result slot: taking the result uses one of each grid item. */
public class SlotCrafting extends Slot {
    private final IInventory craftMatrix;

    public SlotCrafting(EntityPlayer player, IInventory craftMatrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        // Container items are not handed back, unlike Minecraft.
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            if (craftMatrix.func_70301_a(i) != null) craftMatrix.func_70298_a(i, 1);
        }
    }
}
