package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for LWJGL 2's Keyboard: answers from the keys the host holds down. */
public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_LSHIFT = 42, KEY_RSHIFT = 54;
    private static final Set<Integer> DOWN = new HashSet<>();
    private static boolean repeatEvents;

    public static void enableRepeatEvents(boolean enable) {
        // Only stored; unlike LWJGL, held keys never repeat.
        repeatEvents = enable;
    }

    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }

    /** Host: holds a key down or lets it go. */
    public static void setKeyDown(int key, boolean down) {
        if (down) DOWN.add(key); else DOWN.remove(key);
    }
}
