package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's RegistryNamespaced: objects by registry name and back. */
public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new HashMap<>();

    /** Host: registers an object under a name. */
    public void register(String name, Object object) {
        byName.put(name, object);
        names.put(object, name);
    }

    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }
}
