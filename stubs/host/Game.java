package host;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/**
 * Stand-in for the game's start: one integrated server world with its player, and the one client
 * with its player in the client world of the same dimension, joined to each other.
 */
public class Game {
    public final World world = new World(false, 0);
    public final WorldClient clientWorld = new WorldClient(0);
    public final Minecraft mc = new Minecraft();
    public final EntityPlayerMP player = new EntityPlayerMP(world);
    public final EntityClientPlayerMP clientPlayer = new EntityClientPlayerMP(mc, clientWorld);

    public Game() {
        mc.field_71439_g = clientPlayer;
        mc.field_71441_e = clientWorld;
        player.client = clientPlayer;
        clientPlayer.server = player;
        player.field_70163_u = clientPlayer.field_70163_u = 64;
    }

    /** Places a block in both worlds, as chunk sync would. */
    public void place(int x, int y, int z, Block block) {
        world.func_147465_d(x, y, z, block, 0, 3);
        clientWorld.func_147465_d(x, y, z, block, 0, 3);
    }
}
