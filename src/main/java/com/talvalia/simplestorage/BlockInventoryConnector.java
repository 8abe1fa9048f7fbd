/*
 * Defines the connector block, whose behaviour all comes from the TileEntityInventoryConnector
 * created for each placed block. When field_72995_K is false, a sneaking player gets one chat line
 * with the tile's filled and total slot counts and its number of connected inventories; any other
 * player gets GUI id 0 opened through the mod instance. func_149734_b reads the same tile and adds
 * particles above the block only while at least one inventory is connected.
 */
package com.talvalia.simplestorage;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class BlockInventoryConnector extends BlockContainer {

	public BlockInventoryConnector() {
		super(Material.field_151573_f);
		this.func_149663_c("inventoryConnector");
		this.func_149658_d(JacksSimpleStorage.MODID + ":inventoryConnector");
		this.func_149647_a(CreativeTabs.field_78028_d);
		this.func_149711_c(3.5F);
		this.func_149752_b(10.0F);
		this.func_149672_a(Block.field_149777_j);
		this.func_149675_a(true);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// A new tile is created on each call, so no state is shared between placed blocks.
		return new TileEntityInventoryConnector();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Both branches run only when field_72995_K is false, yet true is returned on either side.
		if (!world.field_72995_K) {
			if (player.func_70093_af()) {
				// Sneak + right-click: show connection info
				TileEntity te = world.func_147438_o(x, y, z);
				if (te instanceof TileEntityInventoryConnector) {
					TileEntityInventoryConnector tile = (TileEntityInventoryConnector) te;
					List<IInventory> inventories = tile.getConnectedInventories();
					// counts[0] is printed as filled and counts[1] as total, so the tile must
					// return at least two entries; {12, 54} prints "12/54 Slots Filled".
					int[] counts = tile.getSlotCounts();
					String msg = EnumChatFormatting.GOLD + "[Inventory Connector] "
						+ EnumChatFormatting.WHITE
						+ counts[0] + "/" + counts[1] + " Slots Filled"
						+ EnumChatFormatting.GRAY + " (" + inventories.size() + " inventories connected)";
					player.func_145747_a(new ChatComponentText(msg));
				}
			} else {
				// Normal right-click: open the GUI
				player.openGui(JacksSimpleStorage.instance, 0, world, x, y, z);
			}
		}
		// True is returned even when no connector tile was found and nothing happened.
		return true;
	}

	@Override
	public void func_149734_b(World world, int x, int y, int z, Random rand) {
		TileEntity te = world.func_147438_o(x, y, z);
		// A missing or different tile entity at this position means no particles.
		if (!(te instanceof TileEntityInventoryConnector)) return;

		TileEntityInventoryConnector tile = (TileEntityInventoryConnector) te;
		List<IInventory> inventories = tile.getConnectedInventories();

		if (inventories.isEmpty()) return;

		// Spawn enchantment sparkle particles while inventories are connected
		for (int i = 0; i < 2; i++) {
			// (nextDouble() - 0.5) * 0.4 lies in [-0.2, 0.2), so particles start within 0.2 blocks
			// of the centre horizontally and 1.0 to 1.3 blocks above the base.
			double px = x + 0.5 + (rand.nextDouble() - 0.5) * 0.4;
			double py = y + 1.0 + rand.nextDouble() * 0.3;
			double pz = z + 0.5 + (rand.nextDouble() - 0.5) * 0.4;

			world.func_72869_a("enchantmenttable", px, py, pz,
				0.0D, 0.2D, 0.0D);
		}
	}

	@Override
	public int func_149645_b() {
		return 0;
	}

	@Override
	public boolean func_149662_c() {
		return true;
	}
}
