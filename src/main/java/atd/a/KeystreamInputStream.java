/*
 * Decrypts a stream in blocks of 4 to 8 bytes by XORing a block with the bytes of one
 * KeystreamGenerator state slot, advancing the generator once for each decrypted block. fillBlock
 * loads the next full block using one byte of look-ahead, and read, available and skip serve bytes
 * from it. Only the first encryptedBlocks of every cycleLength blocks are decrypted, and the final
 * block's last byte gives the padding to drop.
 */
package atd.a;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream extends FilterInputStream {
    private int nextByte;
    private byte[] block;
    private final int blockSize;
    private final int encryptedBlocks;
    private int position;
    private int limit;
    private long[] state;
    private long[] carry;
    /**
     * State slot used by the next decryption; it cycles through 0..3.
     */
    private short keyIndex;
    private final int cycleLength;
    private int blockCounter = 1;

    /**
     * The default 100/100 counts make every block decrypted.
     */
    public KeystreamInputStream(InputStream inputStream, int data0, int data1, short initCount, int dataBlockBytes, int key) throws IOException {
        this(inputStream, data0, data1, initCount, dataBlockBytes, key, 100, 100);
    }

    private int fillBlock() throws IOException {
        int read;
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = in.read();
        }
        // Position equal to blockSize means the block is used up, which is also the initial state.
        if (this.position == this.blockSize) {
            this.block[0] = (byte) this.nextByte;
            int filled = 1;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            } else {
                do {
                    // A single read may return fewer bytes than asked, so the loop keeps reading
                    // until the block is full or the source ends.
                    read = in.read(this.block, filled, this.blockSize - filled);
                    if (read <= 0) {
                        break;
                    }
                    filled += read;
                } while (filled < this.blockSize);
                if (filled < this.blockSize) {
                    throw new IllegalStateException("unexpected block size");
                }
                // Only the first encryptedBlocks blocks of each cycle are decrypted.
                int encrypted = this.encryptedBlocks;
                // Example with encryptedBlocks 3 and cycleLength 4: blocks 1 to 3 are decrypted,
                // block 4 passes through, then the counter returns to 1.
                if (encrypted == this.cycleLength) {
                    decryptBlock();
                } else {
                    if (this.blockCounter <= encrypted) {
                        decryptBlock();
                    }
                    int counter = this.blockCounter;
                    if (counter < this.cycleLength) {
                        this.blockCounter = counter + 1;
                    } else {
                        this.blockCounter = 1;
                    }
                }
                this.nextByte = in.read();
                this.position = 0;
                // The last byte of the final block holds its padding length.
                this.limit = this.nextByte < 0 ? this.blockSize - (this.block[this.blockSize - 1] & 255) : this.blockSize;
                return this.limit;
            }
        } else {
            return this.limit;
        }
    }

    private void decryptBlock() {
        // The generator advances only for decrypted blocks, so pass-through blocks do not use up
        // keystream.
        KeystreamGenerator.advance(this.state, this.carry, this.keyIndex);
        for (int i = 0; i < this.blockSize; i++) {
            // Byte i takes bits 8i..8i+7 of the slot, lowest byte first. Because advance writes
            // slot (keyIndex+3)%4, the slot read here was updated three steps earlier, or still
            // holds its seed for the first three blocks.
            this.block[i] = (byte) ((int) (((long) this.block[i]) ^ ((this.state[this.keyIndex] >> (i << 3)) & 255)));
        }
        this.keyIndex = (short) ((this.keyIndex + 1) % 4);
    }

    public KeystreamInputStream(InputStream inputStream, int data0, int data1, short initCount, int dataBlockBytes, int key, int encryptedBlocks, int cycleLength) throws IOException {
        super(new BufferedInputStream(inputStream, 4096));
        this.nextByte = Integer.MAX_VALUE;
        // Example: initCount 2 gives 4, and initCount 12 gives 8.
        this.blockSize = Math.min(Math.max(initCount, 4), 8);
        this.block = new byte[this.blockSize];
        this.state = new long[4];
        this.carry = new long[4];
        this.position = this.blockSize;
        this.limit = this.blockSize;
        // The state seed uses the clamped block size, not initCount, and both seeds are XORed with
        // key.
        this.state = KeystreamGenerator.seed(data0 ^ key, this.blockSize ^ key);
        this.carry = KeystreamGenerator.seed(data1 ^ key, dataBlockBytes ^ key);
        this.encryptedBlocks = encryptedBlocks;
        this.cycleLength = cycleLength;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int index = offset; index < end; index++) {
            fillBlock();
            if (this.position >= this.limit) {
                // Returns the count copied so far, and -1 only when nothing was copied.
                return index == offset ? -1 : length - (end - index);
            } else {
                byte[] data = this.block;
                int current = this.position;
                this.position = current + 1;
                buffer[index] = data[current];
            }
        }
        return length;
    }

    public boolean markSupported() {
        return false;
    }

    public int available() throws IOException {
        fillBlock();
        return this.limit - this.position;
    }

    public int read() throws IOException {
        fillBlock();
        int current = this.position;
        if (current >= this.limit) {
            return -1;
        }
        byte[] data = this.block;
        this.position = current + 1;
        return data[current] & 255;
    }

    public long skip(long count) throws IOException {
        long skipped = 0;
        // Skipped bytes still pass through decryption, so keyIndex and the block counter stay in
        // step.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
