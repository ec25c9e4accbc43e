/*
 * Reads big-endian unsigned values from a wrapped byte array with a movable cursor; seek places
 * the cursor and each read advances it by the value's width.
 */
package net.zalrorix;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferReader {
    private ByteBuffer buffer;

    public ByteBufferReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    /**
     * Casting to Buffer binds to Buffer's position and limit methods, and resetting the limit to
     * capacity lets reads run to the array's end.
     */
    public void seek(int position) {
        ((Buffer) this.buffer).position(position);
        ((Buffer) this.buffer).limit(this.buffer.capacity());
    }

    public int position2() {
        return this.buffer.position();
    }

    public int readUnsignedShort() {
        // The mask maps a negative short into 0 to 65535, so bytes FF FE give 65534.
        return this.buffer.getShort() & 65535;
    }

    public int readUnsignedByte() {
        return this.buffer.get() & 255;
    }
}
