package net.minecraft.block.material;

/** Stand-in for Minecraft's Material: the materials the blocks here are made of. */
public class Material {
    public static final Material field_151573_f = new Material();
    public static final Material wood = new Material();
}
