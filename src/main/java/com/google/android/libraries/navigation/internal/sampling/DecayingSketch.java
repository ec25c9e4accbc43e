/*
 * Approximate frequency counter over strings, built from two 256-slot rows of 16-bit counters; a
 * value's estimate is the smaller of its two cells. observe first ages the counters by halving
 * them once for every full 14,400,000 ms (four hours) since the last decay. It then raises the
 * value's cells and returns the new estimate. Counters saturate at 32767.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.Random;

public final class DecayingSketch {
    private final long decayPeriod;
    private final int hashBits;
    private final short[] rowA;
    private final short[] rowB;
    private final int seed;
    private long lastDecayTime;

    public DecayingSketch(Random random, long timestamp, int resolution) {
        av_2.a(true);
        this.hashBits = 8;
        this.rowA = new short[1 << 8];
        this.rowB = new short[1 << 8];
        this.seed = randomSeed(random);
        this.decayPeriod = 14400000L;
        this.lastDecayTime = 0L;
    }

    public final int observe(String value, long timestamp, int increment) {
        // Example: lastDecayTime 0 and timestamp 30,000,000 give 2 periods. The counters shift
        // right by 2 and lastDecayTime moves to 28,800,000, so the 1,200,000 ms remainder still
        // counts toward the next decay.
        long difference = timestamp - this.lastDecayTime;
        if (difference >= this.decayPeriod) {
            long decays = difference / this.decayPeriod;
            decay(decays);
            this.lastDecayTime += this.decayPeriod * decays;
        }
        return updateCounts(value, 1, 1);
    }

    private int updateCounts(String value, int ppm, int normalizeByPpm) {
        // Multiplying by the seed scrambles hashCode. The column is the top 8 bits plus the first
        // char, the row is the top 16 bits plus the length, and each is masked into 0..255.
        int hash = value.hashCode() * this.seed;
        int col = value.isEmpty() ? 0 : value.charAt(0);
        int row = value.length();
        col += hash >>> (32 - this.hashBits);
        col &= this.rowA.length - 1;
        row += hash >>> (32 - (this.hashBits * 2));
        row &= this.rowA.length - 1;
        // Only cells equal to the current minimum are raised (conservative update), so a cell
        // already inflated by collisions is left unchanged.
        int currMin = Math.min(this.rowA[col], this.rowB[row]);
        int rawFrequency = (normalizeByPpm * ppm) + currMin;
        // Example: a minimum of 32767 plus 1 gives a raw value of 32768, which is stored as 32767,
        // while the unclamped 32768 is what gets returned.
        int normalizedFrequency = (short) Math.min(32767, rawFrequency);
        if (this.rowA[col] == currMin) {
            this.rowA[col] = (short) normalizedFrequency;
        }
        if (this.rowB[row] == currMin) {
            this.rowB[row] = (short) normalizedFrequency;
        }
        return rawFrequency;
    }

    @VisibleForTesting
    private static int randomSeed(Random random) {
        // The mask followed by the OR forces bit 0 on, so the seed is always odd. Multiplying by
        // an odd number is a bijection modulo 2^32, so no hash information is lost.
        return (random.nextInt() & 0xfdfdfdfd) | 0x1010101;
    }

    // Halves every counter once per elapsed period, shifting at most 15 bits.
    private void decay(long periods) {
        // Counters are never negative, and a shift of 15 already empties the largest one (32767),
        // so larger period counts are capped there.
        long shiftBits = Math.min(periods, 15L);
        for (int i = 0; i < this.rowA.length; i++) {
            short[] sArr = this.rowA;
            sArr[i] = (short) (sArr[i] >> ((int) shiftBits));
            this.rowB[i] = (short) (this.rowB[i] >> ((int) shiftBits));
        }
    }
}
