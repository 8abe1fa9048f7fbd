package codechicken.nei.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;

/** Replacement for NEI's API: the overlay screens and their handlers, by screen class and ident. */
public class API {
    private static final Set<String> OVERLAYS = new HashSet<>();
    private static final Map<String, IOverlayHandler> HANDLERS = new HashMap<>();

    public static void registerGuiOverlay(Class<? extends GuiContainer> gui, String ident) {
        OVERLAYS.add(gui.getName() + ":" + ident);
    }

    public static void registerGuiOverlayHandler(Class<? extends GuiContainer> gui, IOverlayHandler handler, String ident) {
        HANDLERS.put(gui.getName() + ":" + ident, handler);
    }

    /** Host: whether the screen class shows recipes of this ident, as NEI's recipe screen asks. */
    public static boolean hasOverlay(Class<?> gui, String ident) {
        return OVERLAYS.contains(gui.getName() + ":" + ident);
    }

    /** Host: the handler NEI's recipe screen calls for this screen class and ident. */
    public static IOverlayHandler getOverlayHandler(Class<?> gui, String ident) {
        return HANDLERS.get(gui.getName() + ":" + ident);
    }
}
