/*
 * A single-stack item that stores an inventory connector's block position and dimension in its NBT
 * and later opens that connector's screen from a distance. Sneak-using it on a connector writes
 * linkX, linkY, linkZ and linkDim; right-clicking in the air reads them back and checks dimension,
 * loaded chunk and tile type in that order before opening GUI id 0. The tooltip reads the same
 * keys. Linking and opening run on the server only; client calls return early.
 */
package com.talvalia.simplestorage;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRemoteStorage extends Item {

    public ItemRemoteStorage() {
        this.func_77655_b("remoteStorage");
        this.func_111206_d(JacksSimpleStorage.MODID + ":remoteStorage");
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78028_d);
    }

    /** Linked while the stack's NBT holds the link keys; other NBT, such as a custom name, is no link. */
    public static boolean isLinked(ItemStack stack) {
        // Only linkX is tested; the code here always writes or removes all four link keys
        // together.
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b("linkX");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Server only; on the client the stack comes back unchanged and nothing happens.
        if (world.field_72995_K) return stack;

        if (!isLinked(stack)) {
            player.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "[Remote Storage] Not linked! Shift-right-click an Inventory Connector to link."));
            return stack;
        }

        NBTTagCompound tag = stack.func_77978_p();
        int tx = tag.func_74762_e("linkX");
        int ty = tag.func_74762_e("linkY");
        int tz = tag.func_74762_e("linkZ");
        int dim = tag.func_74762_e("linkDim");

        // The dimension is checked first because the coordinates mean nothing in another world.
        if (player.field_71093_bK != dim) {
            player.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "[Remote Storage] Linked terminal is in another dimension!"));
            return stack;
        }
        // If the stored position is not in a loaded chunk, the use ends with a message and the
        // link is kept.
        if (!world.func_72899_e(tx, ty, tz)) {
            player.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "[Remote Storage] Linked terminal is too far away (chunk not loaded)."));
            return stack;
        }

        TileEntity te = world.func_147438_o(tx, ty, tz);
        if (!(te instanceof TileEntityInventoryConnector)) {
            player.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "[Remote Storage] Linked terminal no longer exists at that location!"));
            // Removing the link keys unlinks the item, so the next use shows the not-linked message.
            tag.func_82580_o("linkX");
            tag.func_82580_o("linkY");
            tag.func_82580_o("linkZ");
            tag.func_82580_o("linkDim");
            return stack;
        }

        // Open the network GUI at the linked terminal position
        player.openGui(JacksSimpleStorage.instance, 0, world, tx, ty, tz);
        return stack;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world,
                                int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Linking happens only on the server; the client reports no use.
        if (world.field_72995_K) return false;

        if (player.func_70093_af()) {
            TileEntity te = world.func_147438_o(x, y, z);
            if (te instanceof TileEntityInventoryConnector) {
                // Existing NBT is reused so other tags on the stack survive; a stack with none
                // gets a fresh compound.
                NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
                tag.func_74768_a("linkX", x);
                tag.func_74768_a("linkY", y);
                tag.func_74768_a("linkZ", z);
                // Stored from the world provider and compared with the player's dimension on each
                // right-click.
                tag.func_74768_a("linkDim", world.field_73011_w.field_76574_g);
                stack.func_77982_d(tag);

                player.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.GOLD + "[Remote Storage] " +
                        EnumChatFormatting.GREEN + "Linked to Inventory Connector at " + x + ", " + y + ", " + z));
                // True only when a link was made; a use without sneaking or on another block
                // returns false.
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // Shows the stored position only; the dimension is kept in NBT but not listed.
        if (isLinked(stack)) {
            NBTTagCompound tag = stack.func_77978_p();
            int x = tag.func_74762_e("linkX");
            int y = tag.func_74762_e("linkY");
            int z = tag.func_74762_e("linkZ");
            tooltip.add(EnumChatFormatting.GREEN + "Linked to: " + x + ", " + y + ", " + z);
            tooltip.add(EnumChatFormatting.GRAY + "Right-click to open remotely");
            tooltip.add(EnumChatFormatting.GRAY + "Sneak-click another terminal to re-link");
        } else {
            tooltip.add(EnumChatFormatting.RED + "Not linked");
            tooltip.add(EnumChatFormatting.GRAY + "Sneak-click an Inventory Connector to link");
        }
    }
}
