/*
 * Builds the 12-byte DNS message header, which holds a random id, a flags word and four record
 * counts; toBytes writes all three parts big-endian.
 */
package net.zalrorix;

import java.security.SecureRandom;
import java.util.Random;

class DnsMessageHeader {
    private static Random random = new SecureRandom();
    private short id;
    private short flags;
    private short[] records;

    public DnsMessageHeader() {
        reset();
    }

    private void reset() {
        records = new short[4];
        flags = 0;
        // The bound keeps the id within 0 to 32766, so the cast never yields a negative short.
        id = (short)random.nextInt(Short.MAX_VALUE);
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[12];
        int index = 0;
        bytes[index++] = (byte)(id >> 8);
        bytes[index++] = (byte)id;

        bytes[index++] = (byte)(flags >> 8);
        bytes[index++] = (byte)flags;

        // The counts follow header order (question, answer, authority, additional) at two bytes
        // each, after the id and flags.
        for (int i = 0; i < records.length; i++) {
            bytes[index++] = (byte)(records[i] >> 8);
            bytes[index++] = (byte)records[i];
        }
        return bytes;
    }

    /**
     * 设置short值中的某一位（从最高位起计）
     */
    static short setBit(short value, int bitOffset, boolean bitValue) {
        // Offset 0 is the most significant bit, so offset 7 gives mask 0x0100 and offset 6 gives
        // 0x0200.
        int bitPos = 1 << (15 - bitOffset);
        return (short)(bitValue ? value |= bitPos : (value &= ~bitPos));
    }

    public void setCount(short index, short value) {
        records[index] = value;
    }

    public void setFlag(int offset) {
        flags = setBit(flags, offset, true);
    }
}
