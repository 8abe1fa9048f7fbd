package com.talvalia.simplestorage;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Builds the connector screen: the container on the server, tall for GUI id 1, and the screen on
 * the client; null when no connector stands at the position.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileEntityInventoryConnector) {
            // Only the server container reads the id: 1 builds it tall, and any other id builds it
            // small.
            return new ContainerInventoryConnector(player.field_71071_by, (TileEntityInventoryConnector) te, id == 1);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileEntityInventoryConnector) {
            // The client screen gets no id.
            return new GuiInventoryConnector(player.field_71071_by, (TileEntityInventoryConnector) te);
        }
        // There is no connector at the position, so no screen opens.
        return null;
    }
}
