package codechicken.nei;

import net.minecraft.item.ItemStack;

/** Replacement for NEI's PositionedStack: an ingredient's variants at its place in a recipe. */
public class PositionedStack {
    public int relx, rely;
    public ItemStack[] items;

    /**
     * Takes only an array, where NEI's constructor takes any ingredient object.
     */
    public PositionedStack(ItemStack[] items, int x, int y) {
        this.items = items;
        this.relx = x;
        this.rely = y;
    }
}
