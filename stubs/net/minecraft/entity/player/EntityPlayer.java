/*
 * Chat lines are printed and listed, not shown or sent.
 */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** Stand-in for Minecraft's player (Entity and EntityLivingBase members flattened in). */
public class EntityPlayer {
    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v;
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final Container field_71069_bz = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    };
    public Container field_71070_bA = field_71069_bz;
    private boolean sneaking;
    /** Host: the chat lines this player received. */
    public final List<String> chat = new ArrayList<>();

    public EntityPlayer(World world) {
        this.field_70170_p = world;
        this.field_71093_bK = world.field_73011_w.field_76574_g;
    }

    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean value) { sneaking = value; }
    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_145747_a(IChatComponent message) {
        String text = message.func_150260_c();
        System.out.println("[chat] " + text);
        chat.add(text);
    }

    /**
     * Ignores the randomly flag and drops at the player's position; Minecraft lifts and throws it.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.droppedItems.add(item);
        return item;
    }

    public void func_71053_j() {
        closeContainer();
    }

    /** Host: closes the open container and goes back to the inventory's. */
    public void closeContainer() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** On a client player: shows the mod's client element locally only. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        // On a server player too this opens only the client screen, where FML opens the server
        // container.
        Object gui = NetworkRegistry.INSTANCE.getGuiHandler(mod).getClientGuiElement(id, this, world, x, y, z);
        if (gui != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
    }
}
