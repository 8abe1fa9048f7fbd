package org.lwjgl.input;

/** Stand-in for LWJGL 2's Mouse: the wheel delta of the current event, as the host set it. */
public class Mouse {
    private static int eventDWheel;

    public static int getEventDWheel() {
        return eventDWheel;
    }

    /** Host: the wheel delta of the next mouse event. */
    public static void setEventDWheel(int delta) {
        eventDWheel = delta;
    }
}
