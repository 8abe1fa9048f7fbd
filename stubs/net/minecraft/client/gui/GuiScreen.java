package net.minecraft.client.gui;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's GuiScreen: a screen that gets the player's clicks and keys. */
public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    /** Host: the lines of the last tooltip drawn. */
    public List<String> tooltip;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
    public void func_73866_w_() {}
    public void func_146281_b() {}
    public void func_73876_c() {}
    public void func_146274_d() {}

    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
        tooltip = stack.getTooltip(field_146297_k.field_71439_g);
    }

    protected void func_146279_a(String text, int x, int y) {
        tooltip = Collections.singletonList(text);
    }

    /** Host: a mouse click as the game delivers it. */
    public void click(int mouseX, int mouseY, int button) {
        func_73864_a(mouseX, mouseY, button);
    }

    /** Host: a key press as the game delivers it. */
    public void type(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }
}
