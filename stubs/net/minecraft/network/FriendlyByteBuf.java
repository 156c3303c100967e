/* Stand-in for Minecraft: see README. */
package net.minecraft.network;

import java.nio.ByteBuffer;

/** A buffer that payloads are written to and read from, in the order written. */
public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf writeVarInt(int value) {
        // Always four fixed bytes here, not Minecraft's variable-length VarInt.
        data.putInt(value);
        return this;
    }

    public FriendlyByteBuf writeDouble(double value) {
        data.putDouble(value);
        return this;
    }

    public int readVarInt() {
        int value = data.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }

    public double readDouble() {
        double value = data.getDouble(readerIndex);
        readerIndex += Double.BYTES;
        return value;
    }
}
