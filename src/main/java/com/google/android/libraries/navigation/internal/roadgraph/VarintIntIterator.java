/*
 * Decodes a ByteSequence of prefix-coded integers into ints: the leading one bits of the first
 * byte tell how many bytes follow, and the following bytes are little-endian. Only nextInt yields
 * values; next always throws.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.navigation.internal.collections.IntIterator;
import com.google.android.libraries.navigation.internal.style.ByteSequence;

/**
 * Convenience class for turning decoded bytes from a varint-coded bitstream in a
 * ByteSequence into a stream of ints.
 */
public final class VarintIntIterator implements IntIterator {
    private final ByteSequence.ByteIterator bytes;

    public VarintIntIterator(ByteSequence data) {
        bytes = (ByteSequence.ByteIterator) data.iterator();
    }

    @Override
    public boolean hasNext() {
        return bytes.hasNext();
    }

    private static Integer nextBoxed() {
        throw new UnsupportedOperationException("Call nextInt() instead, it's faster.");
    }


    private int nextByte() {
        // Masks the signed Java byte to 0..255 so the range tests and shifts in nextInt see
        // unsigned values.
        return bytes.nextByte() & 0xff;
    }

    /**
     * If the stream has an int, returns it.
     */
    @Override
    public int nextInt() {
        int b1 = nextByte();
        if (b1 < 0b10000000) {
            return b1;
        } else if (b1 < 0b11000000) {
            int b2 = nextByte();
            int value = (b1 & 0b00111111) | (b2 << 6);
            return value;
        } else if (b1 < 0b11100000) {
            int b2 = nextByte() | (nextByte() << 8);
            int value = (b1 & 0b00011111) | (b2 << 5);
            return value;
        } else if (b1 < 0b11110000) {
            int b2 = nextByte() | (nextByte() << 8) | (nextByte() << 16);
            int value = (b1 & 0b00001111) | (b2 << 4);
            return value;
        } else {
            // Form 1111xxxx ignores the first byte's low bits and reads a full 32-bit
            // little-endian value from the next four bytes.
            int b2 = nextByte() | (nextByte() << 8) | (nextByte() << 16);
            int value = b2 | (nextByte() << 24);
            return value;
        }
    }

    @Override
    public Object next() {
        return nextBoxed();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
