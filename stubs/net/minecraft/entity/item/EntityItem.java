/*
 * Only holds world, position and stack; never ticks.
 */
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for Minecraft's dropped item entity. */
public class EntityItem {
    public final World worldObj;
    public final double posX, posY, posZ;
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this.worldObj = world;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return stack;
    }
}
