// Stand-in for Minecraft's class_2540 (PacketByteBuf): bytes written in order and read back in the same order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_2540 {
    /**
     * The size is fixed at 32767 bytes, so longer writes throw, unlike Minecraft's buffer, which
     * grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(32767);
    private int read;

    public class_2540 method_10797(UUID uuid) {
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { return new UUID(bytes.getLong(next(8)), bytes.getLong(next(8))); }

    public class_2540 method_52964(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() { return bytes.get(next(1)) != 0; }

    private int next(int length) {
        if (read + length > bytes.position()) {
            throw new IndexOutOfBoundsException("Read past the " + bytes.position() + " bytes written");
        }
        read += length;
        return read - length;
    }
}
