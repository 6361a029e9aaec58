package net.minecraft;

import java.nio.ByteBuffer;

/**
 * Stand-in for Minecraft's RegistryByteBuf: big-endian bytes written, then read back in order.
 */
public class class_9129 {
    /**
     * Fixed at 1024 bytes; the game's buffer grows instead.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }

    public void writeLong(long value) {
        bytes.putLong(value);
    }

    public long readLong() {
        long value = bytes.getLong(readerIndex);
        readerIndex += Long.BYTES;
        return value;
    }
}
