/*
 * Holds one buffer chunk: a data buffer plus timestamp, duration, flags and size, all in final
 * public fields.
 */
package com.google.android.libraries.navigation.internal.i;

import java.nio.ByteBuffer;

public final class BufferChunk {
    public final ByteBuffer data;
    public final long duration;
    public final int flags;
    public final long size;
    public final long timestamp;

    /**
     * Arguments come timestamp first and data last.
     */
    public BufferChunk(long timestamp, long duration, int flags, long size, ByteBuffer data) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.flags = flags;
        this.size = size;
        this.data = data;
    }
}
