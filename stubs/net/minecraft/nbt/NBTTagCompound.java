package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Minecraft's NBTTagCompound: named ints, strings and nested compounds, written as bytes. */
public class NBTTagCompound {
    /**
     * A TreeMap, so write emits entries sorted by name; Minecraft's compound keeps a HashMap with
     * no set order.
     */
    private final TreeMap<String, Object> map = new TreeMap<>();

    public void func_74768_a(String key, int value) { map.put(key, value); }
    public void setString(String key, String value) { map.put(key, value); }
    public void setTag(String key, NBTTagCompound value) { map.put(key, value); }
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public void func_82580_o(String key) { map.remove(key); }

    public int func_74762_e(String key) {
        Object value = map.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound getCompoundTag(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.map.put(k, v instanceof NBTTagCompound ? ((NBTTagCompound) v).copy() : v));
        return copy;
    }

    /** Host: each entry as a type byte, its name and its value; a zero byte ends the compound. */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.writeByte(v instanceof Integer ? 3 : v instanceof String ? 8 : 10);
            out.writeUTF(e.getKey());
            if (v instanceof Integer) out.writeInt((Integer) v);
            else if (v instanceof String) out.writeUTF((String) v);
            else ((NBTTagCompound) v).write(out);
        }
        out.writeByte(0);
    }

    public static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            // Any type other than 3 or 8 is read as a compound here; Minecraft reads each tag type
            // by its own payload.
            tag.map.put(key, type == 3 ? (Object) in.readInt() : type == 8 ? in.readUTF() : read(in));
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
