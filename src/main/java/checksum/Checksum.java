/*
 * Keeps a three-int state that mixes in bytes through CRC-32 steps and a multiplicative update,
 * and derives a byte from it. begin resets the state to fixed seeds and feeds in the given
 * characters. After that, update adds single bytes, and nextByte reads the state without changing
 * it.
 */
package checksum;

import charset.CharBytes;

public class Checksum {

    // CRC-32 lookup table (reflected polynomial 0xEDB88320)
    private static final int[] crcTable = new int[256];

    private final int[] state = new int[3];

    static {
        for (int i = 0; i < 256; i++) {
            int acc = i;
            for (int j = 0; j < 8; j++) {
                if ((acc & 1) == 1) {
                    acc = (acc >>> 1) ^ 0xedb88320;
                } else {
                    acc = acc >>> 1;
                }
            }
            crcTable[i] = acc;
        }
    }

    public void begin(char[] extra, boolean flag) {
        state[0] = 0x12345678;
        state[1] = 0x23456789;
        state[2] = 0x34567890;

        byte[] bytes = CharBytes.toBytes(extra, flag);
        for (byte b : bytes) {
            update((byte) (b & 0xff));
        }
    }

    public void update(byte b) {
        state[0] = crcStep(state[0], b);
        state[1] += state[0] & 0xff;
        // Int overflow wraps modulo 2^32 under Java rules, and the result depends on that
        // wrapping.
        state[1] = state[1] * 0x08088405 + 1;
        state[2] = crcStep(state[2], (byte) (state[1] >> 24));
    }

    private int crcStep(int crc, byte b) {
        // The byte is sign-extended, but the 0xFF mask keeps the table index between 0 and 255.
        return crcTable[(crc ^ b) & 0xFF] ^ (crc >>> 8);
    }

    public byte nextByte() {
        int acc = state[2] | 0x2;
        return (byte) ((acc * (acc ^ 0x1)) >>> 8);
    }
}
