/*
 * Converts between byte arrays and unpadded Base64 text. decode turns the string into bytes and
 * maps each byte to a 6-bit value with branch-free arithmetic. It packs up to four of those values
 * into a 24-bit block and writes one to three bytes per block. encode does the reverse: it splits
 * each three input bytes into four 6-bit indexes and maps them through toBase64Char, which emits
 * only '-' and '_' for 62 and 63.
 */
package com.solretix.util;

import java.util.Arrays;

// Unpadded URL-safe Base64; decoding also accepts the standard alphabet and skips other characters.
public final class Base64Util {
    private static boolean assertionsEnabled = true;

    Base64Util() {
    }

    /**
     * Null or empty input yields an empty array. Characters outside the five symbol classes are
     * dropped, so text with '=' padding, whitespace or line breaks still decodes.
     */
    public static byte[] decode(String str) {
        if (str == null || str.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = str.getBytes(Charsets.DEFAULT);
        int length = bytes.length;
        // Upper bound on the output size: each input character carries at most 6 bits, so 4
        // characters give 24 bits, which is 3 bytes. The check below rejects an estimate that
        // would not fit an int.
        long estimated = length * 6L >> 3;
        int capacity = (int) estimated;
        if (capacity != estimated) {
            throw new IllegalArgumentException(new StringBuilder().append(estimated)
                    .append(" cannot be cast to int without changing its value.").toString());
        }
        byte[] decoded = new byte[capacity];
        int inIndex = 0;
        int outIndex = 0;
        while (inIndex < bytes.length) {
            int count = 0;
            int block = 0;
            int nextIndex;
            // Gathers the next four usable sextets and skips rejected characters; at the end of
            // input fewer than four may be collected.
            for (; count < 4 && inIndex < length; inIndex = nextIndex) {
                nextIndex = inIndex + 1;
                byte symbol = bytes[inIndex];
                long code = symbol;
                // Branch-free range checks: each flag is 1 when the symbol falls in that class.
                int isUpper = (int) (code - 91L >>> 63) & (int) (64L - code >>> 63);
                // Each flag uses (a - b) >>> 63 on longs, which is 1 only when a < b. That bounds
                // isUpper to 65..90, isLower to 97..122 and isDigit to 48..57. Bytes above 0x7F
                // are negative here and fall in no class.
                int isLower = (int) (96L - code >>> 63) & (int) (code - 123L >>> 63);
                int isDigit = (int) (47L - code >>> 63) & (int) (code - 58L >>> 63);
                // x ^ c is zero only when the byte equals c. (~d & d - 1) then has its sign bit
                // set only for d == 0, and an int shift by 63 acts as a shift by 31, leaving 1 for
                // a match. Both '-' and '+' count as 62.
                int dashDiff = symbol ^ 0x2d;
                int plusDiff = symbol ^ 0x2b;
                int is62 = (~dashDiff & dashDiff - 1) >>> 63 | (~plusDiff & plusDiff - 1) >>> 63;
                // Same equality test, so '_' and '/' both map to 63.
                int underscoreDiff = symbol ^ 0x5f;
                int slashDiff = symbol ^ 0x2f;
                int is63 = (~underscoreDiff & underscoreDiff - 1) >>> 63 | (~slashDiff & slashDiff - 1) >>> 63;
                int upperValue = symbol - 65;
                int lowerValue = symbol - 97 + 26;
                int digitValue = symbol - 48 + 52;
                // Each term equals its value when its flag is 1 and 0 otherwise, because (flag -
                // 1) is 0 or -1 and x ^ (mask & x) keeps or clears x. The last term is -1 when no
                // flag is set. Example: 'a' gives 0 + 26 = 26, '-' gives 62 and '=' gives -1.
                int sextet = lowerValue ^ isLower - 1 & lowerValue | isUpper - 1 & upperValue ^ upperValue
                        | digitValue ^ isDigit - 1 & digitValue | is62 - 1 & 0x3e ^ 0x3e
                        | is63 - 1 & 0x3f ^ 0x3f | (isUpper | isLower | isDigit | is62 | is63) - 1 ^ 0;
                if (!assertionsEnabled && (sextet < -1 || sextet > 63)) {
                    throw new AssertionError();
                }
                // Only valid sextets advance count; the first lands in bits 23..18 and the fourth
                // in bits 5..0. Example: "QQ" gives 16 << 18 | 16 << 12 = 0x410000.
                if (sextet >= 0) {
                    block |= sextet << 18 - count * 6;
                    count++;
                }
            }
            int written;
            // Four sextets yield three bytes, three yield two and two yield one. A lone trailing
            // sextet has fewer than 8 bits and is dropped. Continuing the example, 0x410000 >> 16
            // writes the single byte 0x41.
            if (count >= 2) {
                written = outIndex + 1;
                decoded[outIndex] = (byte) (block >> 16);
                if (count >= 3) {
                    int third = written + 1;
                    decoded[written] = (byte) (block >> 8);
                    if (count >= 4) {
                        written = third + 1;
                        decoded[third] = (byte) block;
                    } else {
                        written = third;
                    }
                }
            } else {
                written = outIndex;
            }
            outIndex = written;
        }
        // Trims to the bytes actually written, which is fewer than the estimate whenever
        // characters were skipped or the final block was partial.
        return Arrays.copyOf(decoded, outIndex);
    }

    /**
     * Null and empty input both return an empty string, and the output never carries '=' padding.
     */
    public static String encode(byte[] data) {
        int tail = 0;
        int length;
        if (data != null) {
            length = data.length;
        } else {
            length = 0;
        }
        if (length == 0) {
            return "";
        }
        int groups = length / 3;
        int fullLength = groups * 3;
        int outLength;
        if (length == 0) {
            outLength = 0;
        } else {
            // Four characters per full group, plus remainder + 1 for a partial group, because 8
            // bits need 2 characters and 16 bits need 3. Example: 5 bytes give 4 + 3 = 7
            // characters.
            outLength = groups << 2;
            int remainder = length % 3;
            if (remainder != 0) {
                outLength = outLength + remainder + 1;
            }
        }
        byte[] encoded = new byte[outLength];
        int outIndex = 0;
        int last;
        for (int index = 0; index < fullLength; index = last + 1) {
            int second = index + 1;
            int high = (data[index] & 0xff) << 16;
            last = second + 1;
            // Packs three bytes into a 24-bit value, which is then cut into four 6-bit indexes
            // from the top. Each byte is masked to 0..255 so sign extension cannot reach the
            // higher bits.
            int triple = high | (data[second] & 0xff) << 8 | data[last] & 0xff;
            int afterFirst = outIndex + 1;
            encoded[outIndex] = toBase64Char(triple >>> 18 & 0x3f);
            int afterSecond = afterFirst + 1;
            encoded[afterFirst] = toBase64Char(triple >>> 12 & 0x3f);
            int afterThird = afterSecond + 1;
            encoded[afterSecond] = toBase64Char(triple >>> 6 & 0x3f);
            outIndex = afterThird + 1;
            encoded[afterThird] = toBase64Char(triple & 0x3f);
        }
        int remaining = length - fullLength;
        if (remaining > 0) {
            // The leftover bytes form an 18-bit value: the first byte sits in bits 17..10 and,
            // when present, the second in bits 9..2, with the lowest bits zero. length-- makes
            // length point at that second byte.
            int head = (data[fullLength] & 0xff) << 10;
            if (remaining == 2) {
                length--;
                tail = (data[length] & 0xff) << 2;
            }
            int bits = head | tail;
            if (remaining == 2) {
                // Two leftover bytes fill the last three slots, and one leftover byte fills the
                // last two. Example: the single byte 0x41 gives bits 0x10400, whose top two
                // sextets are both 16, so the output ends in "QQ".
                encoded[outLength - 3] = toBase64Char(bits >> 12);
                encoded[outLength - 2] = toBase64Char(bits >>> 6 & 0x3f);
                outLength--;
                encoded[outLength] = toBase64Char(bits & 0x3f);
            } else {
                encoded[outLength - 2] = toBase64Char(bits >> 12);
                outLength--;
                encoded[outLength] = toBase64Char(bits >>> 6 & 0x3f);
            }
        }
        return new String(encoded, Charsets.DEFAULT);
    }

    /**
     * Maps 0..25 to 'A'..'Z', 26..51 to 'a'..'z', 52..61 to '0'..'9', 62 to '-' and 63 to '_'. It
     * picks the range with the same sign-bit and equality tests that decode uses, instead of
     * branches. Every caller passes a value in 0..63.
     */
    private static byte toBase64Char(int value) {
        if (!assertionsEnabled && (value < 0 || value > 63)) {
            throw new AssertionError();
        }
        long wide = value;
        int diff62 = value ^ 0x3e;
        int diff63 = value ^ 0x3f;
        int upper = value + 65;
        int lower = value - 26 + 97;
        int digit = value - 52 + 48;
        return (byte) (digit ^ ((int) (wide - 62L >>> 63) & (int) (51L - wide >>> 63)) - 1 & digit | ((int) (wide - 26L >>> 63) - 1
                & upper ^ upper | ((int) (25L - wide >>> 63) & (int) (wide - 52L >>> 63)) - 1 & lower ^ lower)
                | ((~diff62 & diff62 - 1) >>> 63) - 1 & 0x2d ^ 0x2d | ((~diff63 & diff63 - 1) >>> 63) - 1 & 0x5f ^ 0x5f);
    }
}
