/*
 * Edits only at the text's end, with no cursor, selection, arrows or clipboard shortcuts as in
 * Minecraft.
 */
package net.minecraft.client.gui;

/** Stand-in for Minecraft's text field: focus by click, typing and backspace; it draws nothing. */
public class GuiTextField {
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused, drawBackground = true;
    private int textColor, cursorCounter;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) { maxLength = length; }
    public void func_146185_a(boolean value) { drawBackground = value; }
    public void func_146193_g(int color) { textColor = color; }
    public void func_146195_b(boolean value) { focused = value; }
    public boolean func_146206_l() { return focused; }
    public String func_146179_b() { return text; }
    public void func_146178_a() { cursorCounter++; }
    public void func_146194_f() {}

    public void func_146192_a(int mouseX, int mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** Printable characters are appended up to the maximum length; backspace (14) removes the last. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127) {
            if (text.length() < maxLength) text += typedChar;
        } else {
            return false;
        }
        return true;
    }
}
