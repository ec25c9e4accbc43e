/*
 * Decrypts a stream of 8-byte blocks on the fly. fillBlock reads the next full block from the
 * buffered source, decryptBlock undoes a keyed round cipher on its two 32-bit halves, and read,
 * available and skip hand out bytes of the current block. Mode 3 also XORs each block with the IV
 * or the previous ciphertext block. Depending on encryptedBlocks and cycleLength, only a leading
 * run of blocks in each cycle is decrypted and the rest pass through. One byte of look-ahead
 * detects the final block, and that block's last byte gives how many padding bytes to drop.
 */
package atd.a;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptingInputStream extends FilterInputStream {
    /**
     * (sqrt(5)-1)*2^15 is about 40503.48 and truncates to 40503, which is outside the short range
     * and wraps to -25033.
     */
    private static final short DELTA = ((short) ((int) ((Math.sqrt(5.0d) - 1.0d) * Math.pow(2.0d, 15.0d))));
    /**
     * Clamped to 5..16 by the constructor.
     */
    private int rounds;
    private final int encryptedBlocks;
    private byte[] block;
    private byte[] chainBlock;
    private int key1;
    /**
     * Look-ahead byte from the source; Integer.MAX_VALUE means it has not been read yet, and a
     * negative value means the source has ended.
     */
    private int nextByte;
    /**
     * 1-based position of the next block within the current cycle.
     */
    private int blockCounter;
    private int key0;
    private int key3;
    private int key2;
    /**
     * Index of the next byte to return from block; with limit it marks the readable part of the
     * block.
     */
    private int position;
    /**
     * Ciphertext of the current block, saved before decryption so that mode 3 can chain with it
     * afterwards.
     */
    private byte[] cipherCopy;
    private int limit;
    private final int cycleLength;
    private int mode;

    public BlockDecryptingInputStream(InputStream inputStream, int[] keyWords, int keyMix, byte[] iv, int roundCount, int mode) throws IOException {
        this(inputStream, keyWords, keyMix, iv, roundCount, mode, 100, 100);
    }

    private void decryptBlock() {
        int currentMode = this.mode;
        if (currentMode == 3) {
            byte[] source = this.block;
            System.arraycopy(source, 0, this.cipherCopy, 0, source.length);
        }
        byte[] data = this.block;
        // Assembles the halves big-endian, and the masks stop the sign extension of the byte
        // values.
        int left = ((data[0] << 24) & -16777216) + ((data[1] << 16) & 16711680) + ((data[2] << 8) & 65280) + (data[3] & 255);
        int right = ((data[4] << 24) & -16777216) + ((data[5] << 16) & 16711680) + ((data[6] << 8) & 65280) + (data[7] & 255);
        for (int round = 0; round < this.rounds; round++) {
            // (rounds - round) counts down, so the first pass uses rounds*DELTA. Right is undone
            // first from left, then left from the new right.
            right -= ((this.rounds - round) * DELTA + left) ^ ((left << 4) + this.key2) ^ ((left >>> 5) + this.key3);
            left -= ((right << 4) + this.key0) ^ (DELTA * (this.rounds - round) + right) ^ ((right >>> 5) + this.key1);
        }
        byte[] output = this.block;
        output[0] = (byte) (left >> 24);
        output[1] = (byte) (left >> 16);
        output[2] = (byte) (left >> 8);
        output[3] = (byte) left;
        output[4] = (byte) (right >> 24);
        output[5] = (byte) (right >> 16);
        output[6] = (byte) (right >> 8);
        output[7] = (byte) right;
        // Mode 3 chains each block with the previous ciphertext block.
        if (currentMode == 3) {
            for (int i = 0; i < 8; i++) {
                byte[] target = this.block;
                target[i] = (byte) (target[i] ^ this.chainBlock[i]);
            }
            byte[] saved = this.cipherCopy;
            // The saved ciphertext becomes the chain value for the next block.
            System.arraycopy(saved, 0, this.chainBlock, 0, saved.length);
        }
    }

    private int fillBlock() throws IOException {
        int read;
        // Only the first call reaches this read; after that, each loaded block refreshes the
        // look-ahead.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = in.read();
        }
        // Position 8 means the block is used up, which is also the initial state, so a new block
        // is loaded.
        if (this.position == 8) {
            this.block[0] = (byte) this.nextByte;
            // With no byte left here, as with an empty source, this throws instead of returning
            // -1.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            do {
                // A single read may return fewer bytes than asked, so the loop keeps reading until
                // all 8 are in or the source ends.
                read = in.read(this.block, filled, 8 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            } while (filled < 8);
            if (filled < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Only the first encryptedBlocks blocks of each cycle are decrypted.
            int encrypted = this.encryptedBlocks;
            // When the two counts are equal, every block is decrypted and the counter is never
            // touched.
            if (encrypted == this.cycleLength) {
                decryptBlock();
            } else {
                // Example with encryptedBlocks 2 and cycleLength 5: blocks 1 and 2 are decrypted,
                // 3 to 5 pass through, and after block 5 the counter returns to 1.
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
            this.limit = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
        }
        return this.limit;
    }

    /**
     * May block while a new block is loaded, and counts only the bytes left in the current block.
     */
    public int available() throws IOException {
        fillBlock();
        return this.limit - this.position;
    }

    public int read() throws IOException {
        fillBlock();
        int current = this.position;
        // Reached only once the final block's unpadded bytes are used up.
        if (current >= this.limit) {
            return -1;
        }
        byte[] data = this.block;
        this.position = current + 1;
        return data[current] & 255;
    }

    public BlockDecryptingInputStream(InputStream inputStream, int[] keyWords, int keyMix, byte[] iv, int roundCount, int mode, int encryptedBlocks, int cycleLength) throws IOException {
        // Buffering keeps the single-byte look-ahead reads in fillBlock cheap.
        super(new BufferedInputStream(inputStream, 4096));
        this.nextByte = Integer.MAX_VALUE;
        this.blockCounter = 1;
        this.block = new byte[8];
        this.chainBlock = new byte[8];
        this.cipherCopy = new byte[8];
        // Starting at 8 makes the first read load a block.
        this.position = 8;
        this.limit = 8;
        // Example: roundCount 20 becomes 16, and roundCount 2 becomes 5.
        this.rounds = Math.min(Math.max(roundCount, 5), 16);
        this.mode = mode;
        if (this.mode == 3) {
            // The IV needs at least 8 bytes, and it is read only in mode 3.
            System.arraycopy(iv, 0, this.chainBlock, 0, 8);
        }
        // keyWords[0] is the high word and keyWords[1] the low word; masking keeps a negative low
        // word from filling the high bits.
        long low = ((long) keyWords[1]) & 4294967295L;
        long key = low | ((((long) keyWords[0]) & 4294967295L) << 32);
        // With keyMix 0, key1 and key3 come from the key arithmetically shifted right by 3,
        // combined with DELTA, and key2 is the high word.
        if (keyMix == 0) {
            this.key0 = (int) key;
            long shifted = key >> 3;
            this.key1 = (int) ((((long) DELTA) * shifted) >> 32);
            this.key2 = (int) (key >> 32);
            this.key3 = (int) (((long) DELTA) + shifted);
        } else {
            // Otherwise the low word is scaled and XORed with keyMix, and key3 takes the high
            // word.
            this.key0 = (int) key;
            this.key1 = this.key0 * keyMix;
            this.key2 = keyMix ^ this.key0;
            this.key3 = (int) (key >> 32);
        }
        this.encryptedBlocks = encryptedBlocks;
        this.cycleLength = cycleLength;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int index = offset; index < end; index++) {
            fillBlock();
            int current = this.position;
            if (current >= this.limit) {
                // Returns the count copied so far, and -1 only when nothing was copied; e.g.
                // offset 0, length 10, stopping at index 6 gives 10 - 4 = 6.
                return index == offset ? -1 : length - (end - index);
            } else {
                byte[] data = this.block;
                this.position = current + 1;
                buffer[index] = data[current];
            }
        }
        return length;
    }

    public boolean markSupported() {
        return false;
    }

    public long skip(long count) throws IOException {
        long skipped = 0;
        // Skipped bytes are read through decryption, so the chain value and block counter stay in
        // step for later blocks.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
