package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/** Stand-in for Minecraft's chest block: it holds a 27-slot TileEntityChest. */
public class BlockChest extends BlockContainer {
    public BlockChest() {
        super(Material.wood);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityChest();
    }
}
