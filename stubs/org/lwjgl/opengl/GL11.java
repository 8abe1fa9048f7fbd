package org.lwjgl.opengl;

/** Stand-in for LWJGL 2's OpenGL calls; there is no display here, so they change nothing. */
public class GL11 {
    public static final int GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929;

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
    }
}
