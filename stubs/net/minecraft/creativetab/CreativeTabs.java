package net.minecraft.creativetab;

/** Stand-in for Minecraft's creative inventory tabs. */
public class CreativeTabs {
    public static final CreativeTabs field_78028_d = new CreativeTabs();
}
