package net.minecraft.inventory;

/** Stand-in for Minecraft's crafting grid: a change tells its container. */
public class InventoryCrafting extends InventoryBasic {
    private final Container container;

    public InventoryCrafting(Container container, int width, int height) {
        super("container.crafting", width * height);
        this.container = container;
    }

    @Override
    public void func_70296_d() {
        container.func_75130_a(this);
    }
}
