/*
 * Shared Bloom filter that answers whether a string may be in a set loaded as packed bytes. load
 * unpacks the bytes into a BitSet and builds three seeded hashers, each reducing a string to a bit
 * index below size. mightContain reports true only when all three bits are set. Before any load,
 * and for null or empty input, it reports false. reset only clears the flag that isLoaded returns.
 */
package omega.support;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class BloomFilter {
    private volatile BitSet bits = null;
    private final int[] seeds = new int[]{11, 61, 113};
    private Hasher[] hashers = new Hasher[seeds.length];
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private BloomFilter() {
    }

    private static BloomFilter instance;

    public static synchronized BloomFilter getInstance() {
        if (instance == null) {
            instance = new BloomFilter();
        }
        return instance;
    }

    public boolean mightContain(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        try {

            // Reads the volatile field once so the check and lookups below use the same BitSet
            // even if load swaps it meanwhile.
            BitSet temp = bits;
            // BitSet.length() is zero when no bit is set, so an all-clear filter also answers
            // false.
            if (temp == null || temp.length() == 0) {
                return false;
            }

            for (Hasher hasher : hashers) {
                int hash = hasher.hash(s);
                if (!temp.get(hash)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    public void load(byte[] bytes, int size) {
        BitSet newBits = new BitSet(size);
        int offset = 0;
        // unpack each byte, most significant bit first
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            int j = 7;
            while (j >= 0) {
                // A sign-extended byte still yields only 0 or 1 here, since j stays within 0..7;
                // byte 0b10100000 sets offsets 0 and 2.
                int temp = b & (1 << j);
                temp = temp >> j;
                newBits.set(offset++, temp == 1);
                j--;
            }
        }

        Hasher[] newHashers = new Hasher[seeds.length];
        for (int i = 0; i < seeds.length; i++) {
            newHashers[i] = new Hasher(size, seeds[i]);
        }
        hashers = newHashers;
        bits = newBits;
        loaded.set(true);
    }

    public void reset() {
        loaded.set(false);
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    public class Hasher {
        private int size;
        private int seed;

        public Hasher(int size, int seed) {
            this.size = size;
            this.seed = seed;
        }

        public int hash(String value) {
            int result = 1;
            int length = value.length();
            for (int i = 0; i < length; i++) {
                // Reducing modulo size at every step keeps the value small; % can leave it
                // negative, hence Math.abs below. Seed 11, size 100, "ab": 11*1+97=108→8, then
                // 11*8+98=186→86.
                result = seed * result + value.charAt(i);
                result = result % size;
            }
            return Math.abs(result) % size;
        }
    }
}
