package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft's ItemStack: an item, a size, a damage value and an optional tag. */
public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block), 1, 0);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return damage; }
    public int func_77976_d() { return item.func_77639_j(); }
    /**
     * Returns the raw unlocalized name, unlike Minecraft, which translates it and prefers a custom
     * name from the tag.
     */
    public String func_82833_r() { return item.func_77658_a(); }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && Objects.equals(a.tag, b.tag);
    }

    /** Host: same item, damage, tag and size. */
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a == null ? b == null : a.func_77969_a(b) && func_77970_a(a, b) && a.field_77994_a == b.field_77994_a;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // The id is the registry name and Count and Damage are ints here; Minecraft writes a short
        // numeric id, a byte count and a short damage.
        nbt.setString("id", Item.field_150901_e.func_148750_c(item));
        nbt.func_74768_a("Count", field_77994_a);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.setTag("tag", tag);
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Object item = Item.field_150901_e.func_82594_a(nbt.getString("id"));
        if (!(item instanceof Item)) return null;
        ItemStack stack = new ItemStack((Item) item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_74764_b("tag")) stack.tag = nbt.getCompoundTag("tag");
        return stack;
    }

    /** Host: the tooltip lines, the name first and then the item's own information. */
    public List<String> getTooltip(EntityPlayer player) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        item.func_77624_a(this, player, lines, false);
        return lines;
    }
}
