/*
 * No click packet exists here: the server container is clicked in the same call, and only if its
 * window id matches.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

/** Stand-in for Minecraft's container screen: centred, drawn in two layers, clicks on its slots. */
public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    public int field_146999_f = 176, field_147000_g = 166;
    public int field_147003_i, field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** Clicks the slot under the mouse in this container and in the server's (mode 1 with shift held). */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        // Handles only plain slot clicks, not drags, double-clicks or clicks outside the window.
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            int sx = field_147003_i + slot.field_75223_e, sy = field_147009_r + slot.field_75221_f;
            if (mouseX >= sx && mouseX < sx + 16 && mouseY >= sy && mouseY < sy + 16) {
                int mode = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) ? 1 : 0;
                EntityClientPlayerMP player = field_146297_k.field_71439_g;
                field_147002_h.func_75144_a(slot.field_75222_d, button, mode, player);
                EntityPlayerMP server = player.server;
                if (server.field_71070_bA != server.field_71069_bz
                        && server.field_71070_bA.field_75152_c == field_147002_h.field_75152_c) {
                    server.field_71070_bA.func_75144_a(slot.field_75222_d, button, mode, server);
                }
                return;
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Minecraft also closes on the inventory key.
        if (keyCode == 1) field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
