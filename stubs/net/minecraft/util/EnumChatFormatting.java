package net.minecraft.util;

/** Stand-in for Minecraft's chat colours: each prints as its section-sign code. */
public enum EnumChatFormatting {
    GREEN('a'), GRAY('7'), GOLD('6'), RED('c'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
