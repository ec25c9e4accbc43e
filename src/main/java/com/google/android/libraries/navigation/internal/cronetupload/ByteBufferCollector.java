/*
 * Gathers buffers that have been written into and, on drain, hands back their contents as one
 * buffer ready for reading, then forgets them.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ByteBufferCollector {
    private final List<ByteBuffer> buffers = new ArrayList();

    public final void add(ByteBuffer data) {
        this.buffers.add(data);
    }

    public final ByteBuffer drain() {
        if (this.buffers.isEmpty()) {
            return ByteBuffer.allocateDirect(0);
        }
        // A single buffer is returned as is, without copying; a full one has no space left, so it
        // skips the flip and keeps its limit at capacity.
        if (this.buffers.size() == 1) {
            ByteBuffer firstBuffer = this.buffers.get(0);
            if (firstBuffer.hasRemaining()) {
                ((Buffer) firstBuffer).flip();
            }
            this.buffers.clear();
            ((Buffer) firstBuffer).position(0);
            return firstBuffer;
        }
        int totalRemaining = 0;
        for (ByteBuffer part : this.buffers) {
            ((Buffer) part).flip();
            totalRemaining += part.remaining();
        }
        // For example, parts holding 3 and 5 bytes give an 8-byte direct buffer.
        ByteBuffer combined = ByteBuffer.allocateDirect(totalRemaining);
        for (ByteBuffer part : this.buffers) {
            combined.put(part);
        }
        this.buffers.clear();
        ((Buffer) combined).flip();
        return combined;
    }
}
