package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** Stand-in for Minecraft's client world (isRemote true). */
public class WorldClient extends World {
    public WorldClient(int dimension) {
        super(true, dimension);
    }
}
