/*
 * Messages are handled synchronously inside the send call, unlike FML, which handles them on the
 * network thread.
 */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for FML's SimpleNetworkWrapper: a message is written to a ByteBuf behind its
 * discriminator, read back into a new message and handed to the handler of the receiving side.
 */
public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>())
                    .put(discriminator, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
    }

    /** To the server's one client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        // Ignores the player; the one client always receives it.
        deliver(message, new MessageContext(Side.CLIENT, null));
    }

    /** To the server player joined to this client. */
    public void sendToServer(IMessage message) {
        deliver(message, new MessageContext(Side.SERVER, Minecraft.func_71410_x().field_71439_g.server.field_71135_a));
    }

    private void deliver(IMessage message, MessageContext ctx) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        try {
            IMessage received = types.get(discriminator).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            // The handler's reply is dropped; FML sends it back.
            handlers.get(ctx.side).get(discriminator).onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
