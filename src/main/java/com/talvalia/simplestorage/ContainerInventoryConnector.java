package com.talvalia.simplestorage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Slot layout: 0 is the crafting result, 1-9 the grid, 10-36 the player's main inventory, 37-45
 * the hotbar; the shift-click and merge ranges depend on this order.
 */
public class ContainerInventoryConnector extends Container {

	private final TileEntityInventoryConnector tile;
	private final EntityPlayer player;
	private final boolean tall;

	/** Crafting grid inventory */
	public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
	/** Crafting result slot */
	public InventoryCraftResult craftResult = new InventoryCraftResult();

	/** Aggregated network items for the terminal display (refreshed each tick, synced to client) */
	private List<AggregatedItem> aggregatedItems = new ArrayList<AggregatedItem>();

	/** Filtered/sorted list for display (after search + sort) */
	private List<AggregatedItem> filteredItems = new ArrayList<AggregatedItem>();

	/** Scroll row offset for the network terminal */
	private int scrollRow = 0;

	/** Current search filter text */
	private String searchText = "";

	/** Current sort mode */
	private SortMode sortMode = SortMode.QUANTITY_DESC;

	public static enum SortMode {
		QUANTITY_DESC,
		QUANTITY_ASC,
		NAME_ASC,
		NAME_DESC,
		MOD_ASC
	}

	/** Network grid width and visible row counts (depends on tall/short mode) */
	public static final int NETWORK_COLS = 9;
	public static final int NETWORK_ROWS_SMALL = 3;
	public static final int NETWORK_ROWS_TALL = 9;

	/**
	 * Pushes every standard element down by six 18px rows when the tall variant is used.
	 */
	private static final int TALL_OFFSET = 108; // 9 rows * 18px = 162 - 54 (3 rows already existed) = 108

	public int getNetworkRows() {
		return this.tall ? NETWORK_ROWS_TALL : NETWORK_ROWS_SMALL;
	}

	/**
	 * Rebuilds from the tile every call, so each total reflects current contents; LinkedHashMap
	 * keeps first-seen order before sorting.
	 */
	public void refreshNetworkItems() {
		aggregatedItems.clear();

		// Aggregate all items by stack equality (ignoring count)
		Map<String, AggregatedItem> itemMap = new LinkedHashMap<String, AggregatedItem>();

		List<ItemStack> allItems = tile.getAllItems();
		for (ItemStack stack : allItems) {
			if (stack == null) continue;

			// Create a key that identifies the item type (not count)
			String key = getItemKey(stack);

			AggregatedItem existing = itemMap.get(key);
			if (existing != null) {
				// Stacks that share a key (item, damage, NBT) are summed, e.g. 64 and 32
				// cobblestone give one entry of 96.
				existing.totalCount += stack.field_77994_a;
			} else {
				itemMap.put(key, new AggregatedItem(stack, stack.field_77994_a));
			}
		}

		// Sort must run before filter, since the filter copies aggregatedItems in their current
		// order.
		aggregatedItems = new ArrayList<AggregatedItem>(itemMap.values());
		applySort();
		applyFilter();
	}

	private void applySort() {
		switch (sortMode) {
			case QUANTITY_DESC:
				aggregatedItems.sort((a, b) -> Integer.compare(b.totalCount, a.totalCount));
				break;
			case QUANTITY_ASC:
				aggregatedItems.sort(Comparator.comparingInt(a -> a.totalCount));
				break;
			case NAME_ASC:
				aggregatedItems.sort(Comparator.comparing(a -> a.displayStack.func_82833_r()));
				break;
			case NAME_DESC:
				aggregatedItems.sort((a, b) -> b.displayStack.func_82833_r().compareTo(a.displayStack.func_82833_r()));
				break;
			case MOD_ASC:
				aggregatedItems.sort(Comparator.comparing(a -> {
					String name = Item.field_150901_e.func_148750_c(a.displayStack.func_77973_b());
					return name != null ? name : "";
				}));
				break;
			default:
				break;
		}
	}

	private void applyFilter() {
		if (searchText == null || searchText.isEmpty()) {
			filteredItems = new ArrayList<AggregatedItem>(aggregatedItems);
		} else {
			filteredItems = new ArrayList<AggregatedItem>();
			String lower = searchText.toLowerCase();
			for (AggregatedItem item : aggregatedItems) {
				if (item.displayStack.func_82833_r().toLowerCase().contains(lower)) {
					filteredItems.add(item);
				}
			}
		}
	}

	public void setSearchText(String text) {
		this.searchText = text;
		applyFilter();
		// Scroll is reset because the filtered list may now be shorter than the old offset.
		scrollRow = 0;
	}

	public String getSearchText() {
		return searchText;
	}

	public void cycleSortMode() {
		SortMode[] modes = SortMode.values();
		// Wraps from the last mode back to QUANTITY_DESC.
		int next = (sortMode.ordinal() + 1) % modes.length;
		sortMode = modes[next];
		applySort();
		applyFilter();
	}

	public SortMode getSortMode() {
		return sortMode;
	}

	public String getSortModeLabel() {
		switch (sortMode) {
			case QUANTITY_DESC: return "Qty (High)";
			case QUANTITY_ASC: return "Qty (Low)";
			case NAME_ASC: return "Name (A-Z)";
			case NAME_DESC: return "Name (Z-A)";
			case MOD_ASC: return "Mod";
			default: return "Sort";
		}
	}

	/** Content hash of the list last sent to the client */
	private String lastItemHash = "";
	/** Force a sync on the next detectAndSendChanges tick, bypassing hash check */
	private boolean forceSyncNext = false;

	/** Push network items to the client via packet (server side only) */
	private void syncToClient() {
		// Only the server has the real inventory; a client call would overwrite its packet-fed
		// list.
		if (player.field_70170_p.field_72995_K) return;

		// Refresh items from the tile entity so we have the latest inventory
		refreshNetworkItems();
		lastItemHash = computeItemHash();
		// Resets the hash and flag so the next tick does not resend the same list.
		this.forceSyncNext = false;

		for (Object crafter : this.field_75149_d) {
			if (crafter instanceof EntityPlayerMP) {
				PacketHandler.sendNetworkItems((EntityPlayerMP) crafter, this.field_75152_c, aggregatedItems);
			}
		}
	}

	/**
	 * Mark that the network inventory has been modified and a sync should be
	 * forced on the next tick, regardless of whether the content hash changed.
	 */
	public void markDirty() {
		this.forceSyncNext = true;
	}

	/** Compute a hash of current aggregatedItems for change detection */
	private String computeItemHash() {
		// The string holds every key and count, so any change in type, order or amount makes it
		// differ from lastItemHash.
		StringBuilder sb = new StringBuilder();
		for (AggregatedItem item : aggregatedItems) {
			sb.append(getItemKey(item.displayStack));
			sb.append('=');
			sb.append(item.totalCount);
			sb.append(';');
		}
		return sb.toString();
	}

	/** Push the crafting result and input slots to the client */
	private void syncCraftingSlots() {
		if (player.field_70170_p.field_72995_K) return;

		for (Object crafter : this.field_75149_d) {
			if (crafter instanceof ICrafting) {
				ICrafting icrafting = (ICrafting) crafter;
				// Indices 0-9 cover the result slot plus the nine grid slots, inclusive.
				for (int i = 0; i <= 9; i++) {
					icrafting.func_71111_a(this, i, this.func_75139_a(i).func_75211_c());
				}
			}
		}
	}

	/**
	 * Called every tick. On the server, network items are refreshed and sent to
	 * the client when they have changed.
	 */
	@Override
	public void func_75142_b() {
		super.func_75142_b();

		if (player.field_70170_p.field_72995_K) {
			// Client side: the server pushes updates via packets
			return;
		}

		// Server side: refresh our source of truth and push to client if changed
		refreshNetworkItems();
		String newHash = computeItemHash();
		// The forced flag lets a sync go out even when the totals come out identical.
		if (this.forceSyncNext || !newHash.equals(lastItemHash)) {
			lastItemHash = newHash;
			this.forceSyncNext = false;

			for (Object crafter : this.field_75149_d) {
				if (crafter instanceof EntityPlayerMP) {
					PacketHandler.sendNetworkItems((EntityPlayerMP) crafter, this.field_75152_c, aggregatedItems);
				}
			}
		}
	}

	/** Called on client to receive network items from server */
	public void receiveNetworkItems(List<AggregatedItem> items) {
		// Replaces the list wholesale; sort and filter are reapplied locally with this container's
		// own mode and search text.
		this.aggregatedItems = items;
		applySort();
		applyFilter();
	}

	/** Helper class to aggregate network items, taking one stack as a representative for rendering */
	public static class AggregatedItem {
		public final ItemStack displayStack;
		public int totalCount;

		public AggregatedItem(ItemStack stack, int count) {
			// Copied so the count change below does not touch the stack held in the inventory.
			this.displayStack = stack.func_77946_l();
			this.displayStack.field_77994_a = 1; // Always 1 for rendering
			this.totalCount = count;
		}
	}

	public ContainerInventoryConnector(InventoryPlayer playerInv, TileEntityInventoryConnector tile, boolean tall) {
		this.tile = tile;
		this.player = playerInv.field_70458_d;
		this.tall = tall;

		int offset = tall ? TALL_OFFSET : 0;

		// === Crafting GUI elements ===
		// Crafting output slot (uses SlotCrafting to handle pick-up logic)
		this.func_75146_a(new SlotCrafting(playerInv.field_70458_d, this.craftMatrix, this.craftResult, 0, 134, 112 + offset) {
			@Override
			public void func_82870_a(EntityPlayer pickupPlayer, ItemStack stack) {
				// The grid's pattern is kept before the craft uses it up, then refilled from it.
				ItemStack[] pattern = new ItemStack[9];
				for (int i = 0; i < 9; i++) {
					pattern[i] = craftMatrix.func_70301_a(i);
				}
				super.func_82870_a(pickupPlayer, stack);
				if (!pickupPlayer.field_70170_p.field_72995_K) {
					refillCraftingGrid(pattern);
				}
			}
		});

		// 3x3 crafting grid (slots 1-9)
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 3; ++col) {
				this.func_75146_a(new Slot(this.craftMatrix, col + row * 3, 26 + col * 18, 94 + row * 18 + offset));
			}
		}

		// === Player inventory ===
		// Main 3 rows
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 168 + row * 18 + offset));
			}
		}

		// Hotbar
		for (int col = 0; col < 9; ++col) {
			this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 226 + offset));
		}

		// Initial sync
		refreshNetworkItems();
	}

	/** Returns whether this is the tall (9-row) variant */
	public boolean isTall() {
		return tall;
	}

	/** Returns the vertical offset to apply to standard GUI elements (0 for small, TALL_OFFSET for tall) */
	public int getVerticalOffset() {
		return tall ? TALL_OFFSET : 0;
	}

	/** Create a unique key for an ItemStack that ignores count */
	private String getItemKey(ItemStack stack) {
		String key = Item.field_150901_e.func_148750_c(stack.func_77973_b());
		key += ":" + stack.func_77960_j();
		// Include NBT data
		if (stack.func_77942_o()) {
			key += ":" + stack.func_77978_p().toString();
		}
		return key;
	}

	public List<AggregatedItem> getFilteredItems() {
		return filteredItems;
	}

	public int getScrollRow() {
		return scrollRow;
	}

	public void setScrollRow(int row) {
		// Example: 40 items need 5 rows; with 3 visible rows the maximum is 2, and never below 0.
		int maxRow = Math.max(0, (int) Math.ceil(filteredItems.size() / (double) NETWORK_COLS) - getNetworkRows());
		this.scrollRow = Math.max(0, Math.min(row, maxRow));
	}

	public int getMaxScrollRow() {
		return Math.max(0, (int) Math.ceil(filteredItems.size() / (double) NETWORK_COLS) - getNetworkRows());
	}

	/** Check if the network has a specific item (by type), used for crafting ingredient checking */
	public boolean hasItem(ItemStack stack) {
		if (stack == null) return false;
		for (AggregatedItem agg : aggregatedItems) {
			if (agg.displayStack.func_77969_a(stack) && ItemStack.func_77970_a(agg.displayStack, stack)) {
				return agg.totalCount > 0;
			}
		}
		return false;
	}

	/** Get the AggregatedItem at the given network slot index (for rendering) */
	public AggregatedItem getNetworkItem(int visibleIndex) {
		// The index is relative to the visible grid, so the scroll offset in rows is added first.
		int actualIndex = scrollRow * NETWORK_COLS + visibleIndex;
		if (actualIndex < 0 || actualIndex >= filteredItems.size()) return null;
		return filteredItems.get(actualIndex);
	}

	/** Handle clicking on a network slot — left click to pull 1 stack, right click to pull half (rounded up to 1 if 1 item) */
	public void handleNetworkSlotClick(ItemStack target, int mouseButton, EntityPlayer clickPlayer) {
		ItemStack cursor = clickPlayer.field_71071_by.func_70445_o();

		if (mouseButton == 0) {
			// Left click: pick up a stack of this item
			if (cursor == null) {
				// Capped at one max stack, e.g. 200 stored of a 64-stack item gives 64.
				int toExtract = Math.min(getTotalCount(target), target.func_77976_d());
				ItemStack extracted = tile.extractItem(target, toExtract);
				if (extracted != null) {
					clickPlayer.field_71071_by.func_70437_b(extracted);
				}
			} else {
				// Insert cursor items into network
				ItemStack leftover = tile.insertItem(cursor);
				// The leftover replaces the cursor, so null empties it once all is accepted.
				clickPlayer.field_71071_by.func_70437_b(leftover);
			}
		} else if (mouseButton == 1) {
			// Right click: pick up half or place one
			if (cursor == null) {
				int toExtract = Math.min(getTotalCount(target), target.func_77976_d());
				// Halves the capped amount but never goes below 1, e.g. 1 stored still pulls 1.
				toExtract = Math.max(1, toExtract / 2);
				ItemStack extracted = tile.extractItem(target, toExtract);
				if (extracted != null) {
					clickPlayer.field_71071_by.func_70437_b(extracted);
				}
			} else {
				// Insert one item from cursor
				ItemStack singleItem = cursor.func_77946_l();
				singleItem.field_77994_a = 1;
				ItemStack leftover = tile.insertItem(singleItem);
				// The cursor only shrinks when the single item was fully accepted.
				if (leftover == null) {
					cursor.field_77994_a--;
					if (cursor.field_77994_a <= 0) {
						clickPlayer.field_71071_by.func_70437_b(null);
					}
				}
			}
		}

		syncToClient();
	}

	/** Handle shift-clicking a network slot — extract 1 full stack into player inventory */
	public void handleNetworkShiftClick(ItemStack target, EntityPlayer clickPlayer) {
		int toExtract = Math.min(getTotalCount(target), target.func_77976_d());
		ItemStack extracted = tile.extractItem(target, toExtract);
		if (extracted != null) {
			// Range 10 to 46 (exclusive) covers main inventory and hotbar, filled from the end.
			func_75135_a(extracted, 10, 46, true);
			if (extracted.field_77994_a > 0) {
				// What did not fit in the player inventory returns to the network
				tile.insertItem(extracted);
			}
		}
		syncToClient();
	}

	/** Handle inserting cursor item into network (clicking empty area on network panel) */
	public void handleNetworkInsert(EntityPlayer clickPlayer) {
		ItemStack cursor = clickPlayer.field_71071_by.func_70445_o();
		if (cursor != null) {
			ItemStack leftover = tile.insertItem(cursor);
			clickPlayer.field_71071_by.func_70437_b(leftover);
			syncToClient();
		}
	}

	/** Fill a crafting grid slot with one item pulled from the network */
	public void handleCraftingFill(int craftSlot, ItemStack ingredient, EntityPlayer fillPlayer) {
		if (craftSlot < 0 || craftSlot >= 9) return;
		if (ingredient == null) return;

		// First return current item in slot to network if any
		ItemStack existing = craftMatrix.func_70301_a(craftSlot);
		// The old item goes back to the network first so the slot never holds two ingredient
		// types; what the network refuses stays in the slot, and nothing is pulled.
		if (existing != null) {
			craftMatrix.func_70299_a(craftSlot, tile.insertItem(existing));
		}

		// Pull 1 from the network into the emptied slot
		ItemStack extracted = craftMatrix.func_70301_a(craftSlot) == null ? tile.extractItem(ingredient, 1) : null;
		if (extracted != null) {
			craftMatrix.func_70299_a(craftSlot, extracted);
		}

		// Update the crafting result
		this.func_75130_a(craftMatrix);
		// Then sync all slots to client as authoritative state
		syncCraftingSlots();
		syncToClient(); // Refresh display to show updated quantities
	}

	/** Get the total count of a particular item in the network */
	private int getTotalCount(ItemStack target) {
		// Always refresh from the tile entity, since the cached aggregatedItems could be stale
		refreshNetworkItems();
		for (AggregatedItem agg : aggregatedItems) {
			if (agg.displayStack.func_77969_a(target) && ItemStack.func_77970_a(agg.displayStack, target)) {
				return agg.totalCount;
			}
		}
		return 0;
	}

	/** Called when crafting grid changes — updates the result slot */
	public void func_75130_a(IInventory inv) {
		// Recomputed from the whole grid regardless of which inventory changed.
		craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(craftMatrix, player.field_70170_p));
	}

	/** Refill crafting grid from network based on a template */
	private void refillCraftingGrid(ItemStack[] pattern) {
		for (int i = 0; i < 9; i++) {
			if (pattern[i] != null) {
				ItemStack current = craftMatrix.func_70301_a(i);
				if (current == null || current.field_77994_a <= 0) {
					// Try to pull from network
					ItemStack extracted = tile.extractItem(pattern[i], 1);
					if (extracted != null) {
						craftMatrix.func_70299_a(i, extracted);
					}
				}
			}
		}
		this.func_75130_a(craftMatrix);
		syncCraftingSlots();
		syncToClient(); // Refresh display to show updated quantities
	}

	/** When the GUI closes, return crafting materials back to the network (NOT player inventory) */
	@Override
	public void func_75134_a(EntityPlayer closePlayer) {
		super.func_75134_a(closePlayer);

		if (!closePlayer.field_70170_p.field_72995_K) {
			// Grid contents return to the network; anything the network refuses is dropped so no
			// items vanish.
			for (int i = 0; i < 9; i++) {
				ItemStack stack = this.craftMatrix.func_70301_a(i);
				if (stack != null) {
					ItemStack leftover = tile.insertItem(stack);
					if (leftover != null) {
						// If network is full, drop at player's feet
						closePlayer.func_71019_a(leftover, false);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer interactPlayer) {
		// A held Remote Storage linked to this connector keeps the GUI open at any distance.
		ItemStack held = interactPlayer.func_70694_bm();
		if (held != null && held.func_77973_b() instanceof ItemRemoteStorage && ItemRemoteStorage.isLinked(held)) {
			NBTTagCompound tag = held.func_77978_p();
			if (tag.func_74762_e("linkX") == tile.field_145851_c && tag.func_74762_e("linkY") == tile.field_145848_d
					&& tag.func_74762_e("linkZ") == tile.field_145849_e
					&& tag.func_74762_e("linkDim") == interactPlayer.field_71093_bK) {
				return true;
			}
		}
		// Else 64 is the squared distance, so the GUI stays open within 8 blocks of the block centre.
		return interactPlayer.func_70092_e(
			tile.field_145851_c + 0.5D,
			tile.field_145848_d + 0.5D,
			tile.field_145849_e + 0.5D) <= 64.0D;
	}

	/**
	 * Shift-clicking from the vanilla crafting GUI (slots 0-45):
	 * Slot 0 = crafting result
	 * Slots 1-9 = crafting grid
	 * Slots 10-36 = player main inventory
	 * Slots 37-45 = player hotbar
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer transferPlayer, int slotIndex) {
		Slot slot = (Slot) this.field_75151_b.get(slotIndex);
		if (slot == null || !slot.func_75216_d()) return null;

		ItemStack stackInSlot = slot.func_75211_c();
		ItemStack original = stackInSlot.func_77946_l();

		if (slotIndex == 0) {
			// Crafting result -> try player inventory, then network
			if (!this.func_75135_a(stackInSlot, 10, 46, true)) {
				// Player inventory full, send to network
				ItemStack leftover = tile.insertItem(stackInSlot);
				// Nothing moved at all, so returns null to stop the caller from repeating the
				// transfer.
				if (leftover != null && leftover.field_77994_a == original.field_77994_a) {
					return null;
				}
				if (leftover == null) {
					stackInSlot.field_77994_a = 0;
				} else {
					stackInSlot.field_77994_a = leftover.field_77994_a;
				}
			}
		} else if (slotIndex >= 1 && slotIndex <= 9) {
			// Crafting grid -> player inventory
			if (!this.func_75135_a(stackInSlot, 10, 46, false)) {
				return null;
			}
		} else if (slotIndex >= 10 && slotIndex <= 45) {
			// Player inventory -> network
			ItemStack leftover = tile.insertItem(stackInSlot);
			if (leftover != null && leftover.field_77994_a == stackInSlot.field_77994_a) {
				return null;
			}
			if (leftover == null) {
				stackInSlot.field_77994_a = 0;
			} else {
				stackInSlot.field_77994_a = leftover.field_77994_a;
			}
		}

		if (stackInSlot.field_77994_a == 0) {
			slot.func_75215_d(null);
		} else {
			slot.func_75218_e();
		}

		// An unchanged count means nothing moved; returning null ends the shift-click loop.
		if (stackInSlot.field_77994_a == original.field_77994_a) {
			return null;
		}

		// Lets the crafting slot consume ingredients and fire crafting events for the taken
		// result.
		slot.func_82870_a(transferPlayer, stackInSlot);
		syncToClient();

		return original;
	}
}
