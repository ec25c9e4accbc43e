/*
 * Reads little-endian unsigned bytes, unsigned 16-bit values and 32-bit floats from a wrapped
 * stream, and also fills whole buffers; every other DataInput method throws
 * UnsupportedOperationException. Single-byte reads go through the filter's own read(), while
 * readFully goes through a DataInputStream built on the same wrapped stream. Neither buffers, so
 * both advance one shared position and calls can be interleaved in any order.
 */
package com.google.android.libraries.navigation.internal.image;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LittleEndianInputStream extends FilterInputStream implements DataInput {
    /**
     * Used only by readFully, so a stream that ends early raises EOFException instead of leaving a
     * partly filled buffer.
     */
    @NonNull
    private final DataInputStream dataStream;

    public LittleEndianInputStream(@NonNull InputStream in) {
        super(Preconditions.checkNotNull(in, "InputStream"));
        dataStream = new DataInputStream(in);
    }

    /**
     * Combines four bytes, the first read being least significant: bytes 00 00 80 3F give
     * 0x3F800000. The fourth byte, shifted by 24, sets the sign bit when its top bit is set; bytes
     * already read stay consumed if a later one hits end of stream.
     */
    private final int readLittleEndianInt() throws IOException {
        int value = readUnsignedByte();
        value = value | (readUnsignedByte() << 8);
        value |= readUnsignedByte() << 16;
        int result = value;
        return result | (readUnsignedByte() << 24);
    }

    @Override // java.io.DataInput
    public final void readFully(@NonNull byte[] buffer) throws IOException {
        buffer = Preconditions.checkNotNull(buffer, "buffer");
        this.dataStream.readFully(buffer);
    }

    @Override // java.io.DataInput
    public final void readFully(@NonNull byte[] buffer, int off, int len) {
        // Throws on every call, as does each other method below that is not built on
        // readUnsignedByte.
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final byte readByte() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final char readChar() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final double readDouble() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        // Reinterprets the little-endian int's bits as an IEEE 754 float, so 0x3F800000 yields
        // 1.0f.
        return Float.intBitsToFloat(readLittleEndianInt());
    }

    @Override // java.io.DataInput
    public final int readInt() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final String readLine() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final long readLong() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final short readShort() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final String readUTF() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        int b = read();
        // read() returns -1 at end of stream; any other value is already 0..255.
        if (b < 0) {
            throw new EOFException();
        }
        return b & 255;
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte is the low half: bytes 34 12
        // give 0x1234 (4660), always within 0..65535.
        return readUnsignedByte() | (readUnsignedByte() << 8);
    }

    @Override // java.io.DataInput
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException();
    }
}
