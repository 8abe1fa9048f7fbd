package net.minecraft.client.gui;

/** Stand-in for Minecraft's font renderer; there is no display here, so it draws nothing. */
public class FontRenderer {
    /** Returns the x where the text ends, six pixels a character. */
    public int func_78276_b(String text, int x, int y, int color) {
        return x + text.length() * 6;
    }
}
