package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Minecraft's server-side connection of one player. */
public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
