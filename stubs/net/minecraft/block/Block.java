/*
 * Setters only record values in public fields and return this for chaining; the game hooks keep
 * Minecraft's default results.
 */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for Minecraft's Block: the settings a block keeps and the calls the game makes on it. */
public class Block {
    public static final Block.SoundType field_149777_j = new SoundType("metal");

    public final Material material;
    public String unlocalizedName = "tile.null";
    public String textureName;
    public CreativeTabs creativeTab;
    public float hardness, resistance;
    public SoundType stepSound;
    public boolean tickRandomly;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) { unlocalizedName = "tile." + name; return this; }
    public Block func_149658_d(String name) { textureName = name; return this; }
    public Block func_149647_a(CreativeTabs tab) { creativeTab = tab; return this; }
    public Block func_149711_c(float value) { hardness = value; return this; }
    public Block func_149752_b(float value) { resistance = value * 3.0F; return this; }
    public Block func_149672_a(SoundType sound) { stepSound = sound; return this; }
    public Block func_149675_a(boolean value) { tickRandomly = value; return this; }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149734_b(World world, int x, int y, int z, Random rand) {
    }

    public int func_149645_b() {
        return 0;
    }

    public boolean func_149662_c() {
        return true;
    }

    public static class SoundType {
        public final String name;

        public SoundType(String name) {
            this.name = name;
        }
    }
}
