/*
 * Carries traffic for the inventory connector screen over one channel. The server sends the client
 * an aggregated item list for the open window. The client sends the server click, crafting-fill
 * and open-screen requests. Each message writes its fields in toBytes and reads them back in
 * fromBytes in the same order. Each server handler acts on the sender's currently open container,
 * and the handlers for clicks and crafting fills do nothing unless that container is a
 * ContainerInventoryConnector.
 */
package com.talvalia.simplestorage;

import com.talvalia.simplestorage.ContainerInventoryConnector.AggregatedItem;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Network channel and messages for the inventory connector.
 */
public class PacketHandler {

    /**
     * One static channel keyed by the mod id, shared by every send helper below; messages only
     * work on it after init has registered them.
     */
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(JacksSimpleStorage.MODID);
    /**
     * Advances once per registration, so the messages get discriminators 0 to 3 in the order init
     * lists them. Both sides must run init with the same order for the ids to match.
     */
    private static int packetId = 0;

    public static void init() {
        // Only the item list is registered for Side.CLIENT, so its handler runs on the client; the
        // other three run on the server.
        INSTANCE.registerMessage(NetworkItemsMessage.Handler.class, NetworkItemsMessage.class, packetId++, Side.CLIENT);
        INSTANCE.registerMessage(NetworkClickMessage.Handler.class, NetworkClickMessage.class, packetId++, Side.SERVER);
        INSTANCE.registerMessage(CraftingFillMessage.Handler.class, CraftingFillMessage.class, packetId++, Side.SERVER);
        INSTANCE.registerMessage(OpenGuiMessage.Handler.class, OpenGuiMessage.class, packetId++, Side.SERVER);
    }

    /**
     * Goes to a single player; the window id lets that client ignore a list meant for a screen it
     * has since closed.
     */
    public static void sendNetworkItems(EntityPlayerMP player, int windowId, List<AggregatedItem> items) {
        INSTANCE.sendTo(new NetworkItemsMessage(windowId, items), player);
    }

    /**
     * A null target is sent as a false flag, and the server handler treats that as inserting
     * rather than clicking.
     */
    public static void sendNetworkClick(ItemStack target, int mouseButton) {
        INSTANCE.sendToServer(new NetworkClickMessage(target, mouseButton));
    }

    /**
     * The ingredient must be non-null, because toBytes writes it with no presence flag.
     */
    public static void sendCraftingFill(int craftSlot, ItemStack ingredient) {
        INSTANCE.sendToServer(new CraftingFillMessage(craftSlot, ingredient));
    }

    public static void sendOpenGui(int guiId, int x, int y, int z) {
        INSTANCE.sendToServer(new OpenGuiMessage(guiId, x, y, z));
    }

    // --- Messages ---

    public static class NetworkItemsMessage implements IMessage {
        private int windowId;
        private List<AggregatedItem> items;

        public NetworkItemsMessage() {
        }

        public NetworkItemsMessage(int windowId, List<AggregatedItem> items) {
            this.windowId = windowId;
            this.items = items;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // Read order must mirror toBytes: window id, item count, then for each item an NBT tag
            // followed by its total count.
            windowId = buf.readInt();
            int count = buf.readInt();
            items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                NBTTagCompound tag = ByteBufUtils.readTag(buf);
                // If the tag yields a null stack, the total count is still read below so the
                // buffer stays aligned, but that entry is dropped. The decoded list can therefore
                // be shorter than count.
                ItemStack stack = ItemStack.func_77949_a(tag);
                int totalCount = buf.readInt();
                if (stack != null) {
                    items.add(new AggregatedItem(stack, totalCount));
                }
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(windowId);
            buf.writeInt(items.size());
            for (AggregatedItem item : items) {
                NBTTagCompound tag = new NBTTagCompound();
                // Only the display stack goes into the tag; the aggregated total travels as a
                // separate int right after it.
                item.displayStack.func_77955_b(tag);
                ByteBufUtils.writeTag(buf, tag);
                buf.writeInt(item.totalCount);
            }
        }

        public static class Handler implements IMessageHandler<NetworkItemsMessage, IMessage> {
            @Override
            public IMessage onMessage(NetworkItemsMessage message, MessageContext ctx) {
                // Runs on the client. The list is applied only when a player exists, a connector
                // container is open, and its window id equals the one sent; otherwise the message
                // is silently discarded.
                Minecraft mc = Minecraft.func_71410_x();
                if (mc.field_71439_g != null
                        && mc.field_71439_g.field_71070_bA instanceof ContainerInventoryConnector) {
                    ContainerInventoryConnector container = 
                            (ContainerInventoryConnector) mc.field_71439_g.field_71070_bA;
                    if (container.field_75152_c == message.windowId) {
                        container.receiveNetworkItems(message.items);
                    }
                }
                return null;
            }
        }
    }

    public static class NetworkClickMessage implements IMessage {
        private ItemStack target;
        private int mouseButton;

        public NetworkClickMessage() {
        }

        public NetworkClickMessage(ItemStack target, int mouseButton) {
            this.target = target;
            this.mouseButton = mouseButton;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // The boolean says whether an NBT tag follows; when it is false, nothing more is read
            // and the target stays null.
            mouseButton = buf.readInt();
            boolean hasTarget = buf.readBoolean();
            if (hasTarget) {
                NBTTagCompound tag = ByteBufUtils.readTag(buf);
                target = ItemStack.func_77949_a(tag);
            } else {
                target = null;
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(mouseButton);
            // Writing the presence flag before the tag lets fromBytes know whether to read one.
            buf.writeBoolean(target != null);
            if (target != null) {
                NBTTagCompound tag = new NBTTagCompound();
                target.func_77955_b(tag);
                ByteBufUtils.writeTag(buf, tag);
            }
        }

        public static class Handler implements IMessageHandler<NetworkClickMessage, IMessage> {
            @Override
            public IMessage onMessage(NetworkClickMessage message, MessageContext ctx) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                Container container = player.field_71070_bA;
                if (container instanceof ContainerInventoryConnector) {
                    ContainerInventoryConnector cc = (ContainerInventoryConnector) container;
                    
                    // Dispatch order matters: a null target always means insert, whatever the
                    // button. Button 2 means shift-click, and any other button is passed through
                    // as a normal slot click.
                    if (message.target == null) {
                        cc.handleNetworkInsert(player);
                    } else if (message.mouseButton == 2) { // Shift-click
                        cc.handleNetworkShiftClick(message.target, player);
                    } else {
                        cc.handleNetworkSlotClick(message.target, message.mouseButton, player);
                    }
                    
                    // Force container sync
                    player.func_71113_k();
                    cc.func_75142_b();
                }
                return null;
            }
        }
    }

    public static class CraftingFillMessage implements IMessage {
        private int craftSlot;
        private ItemStack ingredient;

        public CraftingFillMessage() {
        }

        public CraftingFillMessage(int craftSlot, ItemStack ingredient) {
            this.craftSlot = craftSlot;
            this.ingredient = ingredient;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            craftSlot = buf.readInt();
            // No presence flag precedes this tag, so it is read unconditionally to match toBytes.
            NBTTagCompound tag = ByteBufUtils.readTag(buf);
            ingredient = ItemStack.func_77949_a(tag);
        }

        @Override
        public void toBytes(ByteBuf buf) {
            // The slot index is written before the ingredient tag, the same order fromBytes reads
            // them.
            buf.writeInt(craftSlot);
            NBTTagCompound tag = new NBTTagCompound();
            ingredient.func_77955_b(tag);
            ByteBufUtils.writeTag(buf, tag);
        }

        public static class Handler implements IMessageHandler<CraftingFillMessage, IMessage> {
            @Override
            public IMessage onMessage(CraftingFillMessage message, MessageContext ctx) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                Container container = player.field_71070_bA;
                if (container instanceof ContainerInventoryConnector) {
                    ContainerInventoryConnector cc = (ContainerInventoryConnector) container;
                    // Slot and ingredient go to the container unchecked here; a message arriving
                    // while another container is open is ignored.
                    cc.handleCraftingFill(message.craftSlot, message.ingredient, player);
                }
                return null;
            }
        }
    }

    /** Asks the server to open the connector screen, so the server container is built too. */
    public static class OpenGuiMessage implements IMessage {
        private int guiId, x, y, z;

        public OpenGuiMessage() {
        }

        public OpenGuiMessage(int guiId, int x, int y, int z) {
            this.guiId = guiId;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // Four ints in the same order toBytes writes them: gui id, then x, y, z.
            guiId = buf.readInt();
            x = buf.readInt();
            y = buf.readInt();
            z = buf.readInt();
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(guiId);
            buf.writeInt(x);
            buf.writeInt(y);
            buf.writeInt(z);
        }

        public static class Handler implements IMessageHandler<OpenGuiMessage, IMessage> {
            @Override
            public IMessage onMessage(OpenGuiMessage message, MessageContext ctx) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                // Opens the screen on the server in the player's own world at the sent
                // coordinates, so the server-side container exists alongside the client screen. No
                // check on the current container is made first.
                player.openGui(JacksSimpleStorage.instance, message.guiId, player.field_70170_p, message.x, message.y, message.z);
                return null;
            }
        }
    }
}
