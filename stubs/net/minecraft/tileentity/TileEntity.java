package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

/** Stand-in for Minecraft's TileEntity: its world and position, and the registry of tile entity names. */
public class TileEntity {
    private static final Map<String, Class<?>> NAMES = new HashMap<>();

    protected World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;

    public static void func_145826_a(Class<?> tileEntityClass, String name) {
        NAMES.put(name, tileEntityClass);
    }

    /** Host: the class registered under a name. */
    public static Class<?> getMapping(String name) {
        return NAMES.get(name);
    }

    /** Host: the world sets itself when it places the tile entity. */
    public void setWorldObj(World world) {
        field_145850_b = world;
    }

    /**
     * Empty here; Minecraft marks the chunk modified.
     */
    public void func_70296_d() {
    }
}
