package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's Container: numbered slots, clicks on them, and change sync to its crafters. */
public abstract class Container {
    public List field_75151_b = new ArrayList();
    public int field_75152_c;
    protected List field_75149_d = new ArrayList();
    private final List<ItemStack> lastSent = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        lastSent.add(null);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    @SuppressWarnings("unchecked")
    public void func_75132_a(ICrafting crafter) {
        // Minecraft throws when the crafter is already listening and first sends it every slot;
        // here a repeated crafter is added again and this first sync sends only the slots that are
        // not empty.
        field_75149_d.add(crafter);
        func_75142_b();
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = func_75139_a(i).func_75211_c();
            if (!ItemStack.areItemStacksEqual(now, lastSent.get(i))) {
                lastSent.set(i, now == null ? null : now.func_77946_l());
                for (Object crafter : field_75149_d) ((ICrafting) crafter).func_71111_a(this, i, lastSent.get(i));
            }
        }
    }

    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    public void func_75130_a(IInventory inventory) {
        func_75142_b();
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /** Tops up equal stacks, then fills the first empty slot; true when anything moved. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
                Slot slot = func_75139_a(reverse ? end - 1 - k : start + k);
                ItemStack held = slot.func_75211_c();
                if (pass == 0 && held != null && held.func_77969_a(stack) && ItemStack.func_77970_a(held, stack)) {
                    int n = Math.min(stack.field_77994_a, stack.func_77976_d() - held.field_77994_a);
                    if (n > 0) {
                        held.field_77994_a += n;
                        stack.field_77994_a -= n;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && held == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Mode 0 picks up, puts down or swaps with the cursor; mode 1 shift-clicks. */
    public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player) {
        // The button is ignored and any mode other than 1 acts as mode 0, unlike Minecraft, where
        // right-click takes half a stack and modes 2 to 6 have their own handling.
        Slot slot = func_75139_a(index);
        if (mode == 1) {
            ItemStack result = null;
            for (ItemStack moved; (moved = func_82846_b(player, index)) != null; ) {
                result = moved.func_77946_l();
                if (!slot.func_75216_d() || slot.func_75211_c().func_77973_b() != moved.func_77973_b()) break;
            }
            return result;
        }
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack cursor = inventory.func_70445_o();
        ItemStack held = slot.func_75211_c();
        if (held != null && cursor == null) {
            ItemStack taken = slot.decrStackSize(held.field_77994_a);
            inventory.func_70437_b(taken);
            slot.func_82870_a(player, taken);
        } else if (cursor != null && slot.func_75214_a(cursor)) {
            slot.func_75215_d(cursor);
            inventory.func_70437_b(held);
        }
        return held == null ? null : held.func_77946_l();
    }
}
