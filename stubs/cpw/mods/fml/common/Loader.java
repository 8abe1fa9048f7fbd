package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/** Stand-in for FML's Loader: loads a @Mod class as Forge does and answers which mods are loaded. */
public class Loader {
    private static final Set<String> LOADED = new HashSet<>();
    private static String activeModId;

    public static boolean isModLoaded(String modid) {
        return LOADED.contains(modid);
    }

    /** Host: counts an optional mod's replacement in stubs/ as loaded. */
    public static void markPresent(String modid) {
        LOADED.add(modid);
    }

    /** Host: the id of the mod being loaded (GameRegistry names things modid:name). */
    public static String activeModId() {
        return activeModId;
    }

    /** Host: construct, set the instance and client proxies, then pre-init, init and post-init. */
    public static Object loadMod(Class<?> modClass) throws ReflectiveOperationException {
        activeModId = modClass.getAnnotation(Mod.class).modid();
        LOADED.add(activeModId);
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
            // Always builds the clientSide proxy; FML builds serverSide on a dedicated server.
            if (proxy != null) field.set(mod, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
        }
        Class<?>[] events = {FMLPreInitializationEvent.class, FMLInitializationEvent.class, FMLPostInitializationEvent.class};
        for (Class<?> event : events) {
            for (Method method : modClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event) {
                    method.invoke(mod, event.getDeclaredConstructor().newInstance());
                }
            }
        }
        activeModId = null;
        return mod;
    }
}
