/*
 * Lets StorageDrawers drawer tiles be used through the vanilla IInventory interface. LOADED
 * records once whether that mod is present, and wrapIfDrawer, marked optional on the same mod id,
 * wraps any tile implementing IDrawerGroup in a DrawerInventoryAdapter. The adapter maps each
 * drawer index to one slot: reads return a copy of the drawer's prototype carrying the stored
 * count, while extraction and writes change the drawer's stored count and then forward
 * func_70296_d to the backing tile. Disabled or missing drawers read as null and reject every
 * write.
 */
package com.talvalia.simplestorage;

import com.jaquadro.minecraft.storagedrawers.api.storage.IDrawer;
import com.jaquadro.minecraft.storagedrawers.api.storage.IDrawerGroup;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Adapts StorageDrawers drawers into vanilla IInventory.
 */
public class DrawerSupport {

	/**
	 * Evaluated once at class initialisation; because wrapIfDrawer carries Optional.Method for
	 * this mod id, callers should check isLoaded before calling it.
	 */
	private static final boolean LOADED = Loader.isModLoaded("StorageDrawers");

	public static boolean isLoaded() {
		return LOADED;
	}

	@Optional.Method(modid = "StorageDrawers")
	public static IInventory wrapIfDrawer(TileEntity te) {
		// A null or non-drawer tile fails instanceof and yields null, so callers must handle a
		// null return.
		if (te instanceof IDrawerGroup) {
			return new DrawerInventoryAdapter((IDrawerGroup) te);
		}
		return null;
	}

	/**
	 * Wraps an IDrawerGroup as an IInventory where each enabled drawer = 1 inventory slot.
	 * getStackInSlot returns the prototype item + current count.
	 * setInventorySlotContents adjusts the drawer's stored count.
	 */
	public static class DrawerInventoryAdapter implements IInventory {

		private final IDrawerGroup group;
		private final TileEntity tileEntity;

		DrawerInventoryAdapter(IDrawerGroup group) {
			this.group = group;
			// Stays null when the group is not itself a tile entity; func_70296_d then does
			// nothing.
			this.tileEntity = (group instanceof TileEntity) ? (TileEntity) group : null;
		}

		@Override
		public int func_70302_i_() {
			// Disabled drawers still count as slots here but read as null in func_70301_a.
			return group.getDrawerCount();
		}

		@Override
		public ItemStack func_70301_a(int slot) {
			if (!group.isDrawerEnabled(slot)) return null;
			IDrawer drawer = group.getDrawer(slot);
			if (drawer == null || drawer.isEmpty()) return null;

			ItemStack proto = drawer.getStoredItemPrototype();
			if (proto == null) return null;

			// The prototype is copied so the caller's changes cannot alter the drawer. The count
			// is the drawer's whole stored count and is not capped to a stack size.
			ItemStack copy = proto.func_77946_l();
			copy.field_77994_a = drawer.getStoredItemCount();
			return copy;
		}

		@Override
		public ItemStack func_70298_a(int slot, int amount) {
			if (!group.isDrawerEnabled(slot)) return null;
			IDrawer drawer = group.getDrawer(slot);
			if (drawer == null || drawer.isEmpty()) return null;

			int stored = drawer.getStoredItemCount();
			// With 40 stored and amount 64, toTake is 40, so the drawer drops to 0 and a 40-item
			// stack is returned. An amount of zero or less returns null and leaves the drawer
			// unchanged.
			int toTake = Math.min(amount, stored);
			if (toTake <= 0) return null;

			ItemStack result = drawer.getStoredItemPrototype().func_77946_l();
			result.field_77994_a = toTake;

			drawer.setStoredItemCount(stored - toTake);
			func_70296_d();

			return result;
		}

		@Override
		public ItemStack func_70304_b(int slot) {
			// Always null; no drawer contents are removed here.
			return null; // Drawers don't support this
		}

		@Override
		public void func_70299_a(int slot, ItemStack stack) {
			if (!group.isDrawerEnabled(slot)) return;
			IDrawer drawer = group.getDrawer(slot);
			if (drawer == null) return;

			// A null stack or a count of zero or less empties the drawer by setting its count to
			// 0.
			if (stack == null || stack.field_77994_a <= 0) {
				drawer.setStoredItemCount(0);
			} else if (drawer.isEmpty() || !drawer.getStoredItemPrototype().func_77969_a(stack)
					|| !ItemStack.func_77970_a(drawer.getStoredItemPrototype(), stack)) {
				// Drawer is empty or holds another item — set prototype + count
				drawer.setStoredItemRedir(stack, stack.field_77994_a);
			} else {
				// Drawer has items — adjust count
				drawer.setStoredItemCount(stack.field_77994_a);
			}

			// Runs after every accepted write, including emptying, so the backing tile is flagged
			// for each change.
			func_70296_d();
		}

		@Override
		public String func_145825_b() {
			return "storagedrawer";
		}

		@Override
		public boolean func_145818_k_() {
			return false;
		}

		@Override
		public int func_70297_j_() {
			// Integer.MAX_VALUE / 2 is 1073741823, the per-slot limit reported for every drawer.
			return Integer.MAX_VALUE / 2;
		}

		@Override
		public void func_70296_d() {
			if (tileEntity != null) tileEntity.func_70296_d();
		}

		@Override
		public boolean func_70300_a(EntityPlayer player) {
			// Always true; this adapter makes no distance or player check.
			return true;
		}

		@Override
		public void func_70295_k_() {}

		@Override
		public void func_70305_f() {}

		@Override
		public boolean func_94041_b(int slot, ItemStack stack) {
			if (!group.isDrawerEnabled(slot)) return false;
			IDrawer drawer = group.getDrawer(slot);
			if (drawer == null) return false;
			// Only enabled, present drawers reach here, and the drawer itself decides acceptance.
			return drawer.canItemBeStored(stack);
		}
	}
}
