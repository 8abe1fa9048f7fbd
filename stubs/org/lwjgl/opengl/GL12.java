package org.lwjgl.opengl;

/** Stand-in for LWJGL 2's OpenGL 1.2 constants that the screen names. */
public class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;
}
