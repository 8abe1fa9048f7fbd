package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;

/** Stand-in for the Minecraft client: its player, world and current screen, on a fixed-size display. */
public class Minecraft {
    /** Host: the fixed screen size, large enough for the tall connector screen. */
    public static final int WIDTH = 480, HEIGHT = 400;
    private static Minecraft instance;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer fontRenderer = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        // Always this fixed size; Minecraft passes the scaled display size.
        if (screen != null) screen.func_146280_a(this, WIDTH, HEIGHT);
    }
}
