package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

/** Stand-in for Minecraft's server-side player, joined to the one client player. */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    /** Host: the client player this server player is joined to. */
    public EntityClientPlayerMP client;
    private int currentWindowId;

    public EntityPlayerMP(World world) {
        super(world);
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        // Copies the slot straight into the client's open container when the window ids match,
        // where Minecraft sends a set-slot packet instead.
        if (client.field_71070_bA.field_75152_c == container.field_75152_c) {
            client.field_71070_bA.func_75141_a(slot, stack == null ? null : stack.func_77946_l());
        }
    }

    public void func_71113_k() {
        ItemStack cursor = field_71071_by.func_70445_o();
        client.field_71071_by.func_70437_b(cursor == null ? null : cursor.func_77946_l());
    }

    /** One server tick: sync the open container; close it when the player may no longer use it. */
    public void func_70071_h_() {
        field_71070_bA.func_75142_b();
        if (!field_71070_bA.func_75145_c(this)) func_71053_j();
    }

    @Override
    public void func_71053_j() {
        closeContainer();
        Minecraft.func_71410_x().func_147108_a(null);
        client.field_71070_bA = client.field_71069_bz;
    }

    /** As FML does it: the server container, then the client screen with the same window id. */
    @Override
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
        if (container == null) return;
        closeContainer();
        currentWindowId = currentWindowId % 100 + 1;
        container.field_75152_c = currentWindowId;
        field_71070_bA = container;
        Object gui = handler.getClientGuiElement(id, client, client.field_70170_p, x, y, z);
        if (gui != null) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
            client.field_71070_bA.field_75152_c = currentWindowId;
        }
        container.func_75132_a(this);
    }
}
