package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ITileEntityProvider: the world asks it for a block's tile entity. */
public interface ITileEntityProvider {
    TileEntity func_149915_a(World world, int meta);
}
