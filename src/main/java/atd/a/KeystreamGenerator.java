/*
 * Provides keystream state: seed expands two ints into four longs, and advance performs one
 * multiply-with-carry step modulo 2^31-1 over the four-slot state and carry arrays.
 */
package atd.a;

public class KeystreamGenerator {
    // Multiply-with-carry step updating one of the four state slots.
    static void advance(long[] state, long[] carry, int index) {
        long current = state[index % 4];
        // Both the new value and the new carry use the carry two slots ahead, e.g. index 0 reads
        // carry[2] and writes slot 3.
        long next = (current * 2147483085L + carry[(index + 2) % 4]) % 2147483647L;
        int target = (index + 3) % 4;
        // The carry uses the target slot's old value, so it must be computed before that slot is
        // overwritten.
        long nextCarry = (state[target] * 2147483085L + carry[(index + 2) % 4]) / 2147483647L;
        state[target] = next;
        carry[target] = nextCarry;
    }

    static long[] seed(int high, int low) {
        long[] values = new long[4];
        // high fills the top 32 bits and low the bottom 32, masked so that sign bits do not
        // spread.
        values[0] = (((long) low) & 4294967295L) | ((4294967295L & ((long) high)) << 32);
        for (int i = 1; i < 4; i++) {
            long previous = values[i - 1];
            // Each slot XORs the previous slot with itself shifted right by 30, multiplies the
            // result by 1812433253 and adds its own index.
            values[i] = (((previous >> 30) ^ previous) * 1812433253) + ((long) i);
        }
        return values;
    }
}
