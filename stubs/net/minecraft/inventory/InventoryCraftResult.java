package net.minecraft.inventory;

/** Stand-in for Minecraft's one-slot crafting result. */
public class InventoryCraftResult extends InventoryBasic {
    public InventoryCraftResult() {
        super("Result", 1);
    }
}
