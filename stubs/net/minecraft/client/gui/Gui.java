package net.minecraft.client.gui;

/** Stand-in for Minecraft's Gui drawing helpers; there is no display here, so they draw nothing. */
public class Gui {
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom) {
    }
}
