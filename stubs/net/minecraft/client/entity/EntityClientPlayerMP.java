package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** Stand-in for Minecraft's client player, joined to the one server player. */
public class EntityClientPlayerMP extends EntityPlayer {
    private final Minecraft mc;
    /** Host: the server player this client player is joined to. */
    public EntityPlayerMP server;

    public EntityClientPlayerMP(Minecraft mc, World world) {
        super(world);
        this.mc = mc;
    }

    @Override
    public void func_71053_j() {
        // The server container is closed directly, with no packet.
        mc.func_147108_a(null);
        field_71070_bA = field_71069_bz;
        server.closeContainer();
    }
}
