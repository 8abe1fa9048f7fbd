package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.tileentity.TileEntity;

/** Stand-in for Minecraft's World: blocks and tile entities by position, in chunks that load and unload. */
public class World {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, TileEntity> tileEntities = new HashMap<>();
    private final Set<String> loadedChunks = new HashSet<>();
    /** Host: the names of the particles spawned. */
    public final List<String> particles = new ArrayList<>();
    /** Host: the stacks dropped in the world. */
    public final List<EntityItem> droppedItems = new ArrayList<>();

    public World(boolean remote, int dimension) {
        this.field_72995_K = remote;
        this.field_73011_w.field_76574_g = dimension;
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    private static String chunk(int x, int z) {
        return (x >> 4) + "," + (z >> 4);
    }

    /** A null block removes the block and its tile entity. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // The flags argument is ignored and meta only reaches the tile entity; Minecraft stores
        // the block's metadata and uses the flags for notification and client updates.
        tileEntities.remove(key(x, y, z));
        if (block == null) {
            blocks.remove(key(x, y, z));
            return true;
        }
        blocks.put(key(x, y, z), block);
        loadedChunks.add(chunk(x, z));
        if (block instanceof ITileEntityProvider) {
            func_147455_a(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        }
        return true;
    }

    public Block func_147439_a(int x, int y, int z) {
        return blocks.get(key(x, y, z));
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tileEntity) {
        tileEntity.setWorldObj(this);
        tileEntity.field_145851_c = x;
        tileEntity.field_145848_d = y;
        tileEntity.field_145849_e = z;
        tileEntities.put(key(x, y, z), tileEntity);
        loadedChunks.add(chunk(x, z));
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Height is ignored here, unlike Minecraft, which returns false for y outside 0 to 255.
        return loadedChunks.contains(chunk(x, z));
    }

    /** Host: unloads the 16x16 chunk that holds x, z. */
    public void unloadChunk(int x, int z) {
        loadedChunks.remove(chunk(x, z));
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(name);
    }
}
