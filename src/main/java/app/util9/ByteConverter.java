package app.util9;

import java.nio.ByteBuffer;

/**
 * Converts a long to its 8 big-endian bytes.
 */
public class ByteConverter {
    private static ByteBuffer buffer = ByteBuffer.allocate(8);

    // Reuses one shared buffer; the returned array is overwritten by the next call.
    public static byte[] toBytes(long x) {
        // Absolute put keeps the buffer position at 0; not synchronized, so concurrent calls share
        // the array.
        buffer.putLong(0, x);
        return buffer.array();
    }
}
