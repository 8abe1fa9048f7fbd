/*
 * A null tag fails here; FML writes and reads it as null.
 */
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for FML's ByteBufUtils: NBT compounds written to and read from a ByteBuf. */
public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        try {
            tag.write(new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        try {
            return NBTTagCompound.read(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
