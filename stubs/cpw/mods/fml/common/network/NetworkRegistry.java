package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Stand-in for FML's NetworkRegistry: GUI handlers by mod, and packet channels. */
public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    /**
     * The name is ignored; FML registers the channel under it.
     */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper();
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** Host: the GUI handler a mod registered. */
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }
}
