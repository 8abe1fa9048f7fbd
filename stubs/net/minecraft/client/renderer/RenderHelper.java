package net.minecraft.client.renderer;

/** Stand-in for Minecraft's item lighting switches; there is no display here. */
public class RenderHelper {
    public static void func_74520_c() {
    }

    public static void func_74518_a() {
    }
}
