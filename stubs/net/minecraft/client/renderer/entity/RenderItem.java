package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's item renderer; there is no display here, so it draws nothing. */
public class RenderItem {
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
    }

    public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text) {
    }
}
