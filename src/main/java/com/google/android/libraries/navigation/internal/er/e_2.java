/*
 * Encodes batches of satellite measurement rows into a compact, bit-packed byte form and buffers
 * the results until they are collected. a(n_2, b_2) normalizes each row with o, which fills in a
 * default carrier frequency o and code string u. It keeps the rows accepted by r and the
 * navigation filter, then writes one block for the whole batch (clock time, a type mask, per-type
 * satellite and code-index masks, and a presence bitfield) followed by the row data. Rows are
 * walked in list order: each run of rows that share type d and satellite c gets a 4-byte time
 * block, and each row then gets a fixed-layout block whose time residual and j delta are measured
 * against that run's values. Encoded batches go into d under lock c, and a() returns a copy of
 * everything buffered and resets both the buffer and the counter.
 */
package com.google.android.libraries.navigation.internal.er;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abk.m_2;
import com.google.android.libraries.navigation.internal.messages3.cn_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.aiz.t_2;
import com.google.android.libraries.navigation.internal.ajc.ce_2;
import com.google.android.libraries.navigation.internal.ajc.cz_2;
import com.google.android.libraries.navigation.internal.ajd.eu_2;
import com.google.android.libraries.navigation.internal.sensing.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 {
    /**
     * Handed to eb_2.a together with the filtered rows. The order of the list that call returns
     * matters: b(n_2, b_2) writes a new time block whenever the type or satellite changes, and the
     * bitfield writer consumes rows through one iterator in mask order.
     */
    private static final j_2 a = new j_2();
    /**
     * Number of non-empty batches given to d since the last drain by a(); it is incremented and
     * reset only while c is held.
     */
    private AtomicInteger b;
    /**
     * Lock taken around both the buffer update with the count bump and the copy with the reset, so
     * a batch is never split between a drain and the next add.
     */
    private Object c;
    /**
     * Receives every non-empty encoded batch through d.a; a() copies it and then clears it.
     */
    private t_2 d;

    public e_2() {
        this.c = new Object();
        this.d = new com.google.android.libraries.navigation.internal.aiz.j_2();
        this.b = new AtomicInteger(0);
    }

    // One bit per constellation type present in the samples, type 1 in the highest bit.
    @RequiresApi(api = 24)
    private static byte a(List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        Iterator<com.google.android.libraries.navigation.internal.acs.a_2.c_2> iterator = samples.iterator();
        byte mask = 0;
        while (iterator.hasNext()) {
            int updated;
            switch (iterator.next().d) {
                case 1:
                    updated = mask | 0x80;
                    break;
                case 2:
                    updated = mask | 0x40;
                    break;
                case 3:
                    updated = mask | 0x20;
                    break;
                case 4:
                    updated = mask | 0x10;
                    break;
                case 5:
                    updated = mask | 8;
                    break;
                case 6:
                    updated = mask | 4;
                    break;
                case 7:
                    updated = mask | 2;
                    break;
                // Types outside 1 to 7 skip the assignment below, so they contribute no bit; bit 0
                // is never used.
                default:
                    continue;
            }
            // Example: types 1 and 5 give 0x80 | 0x08 = 0x88, stored as the negative byte -120, so
            // callers test bits with & rather than by sign or size.
            mask = (byte) updated;
        }
        return mask;
    }

    private static byte b(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Presence bit 2048 selects field n, which is scaled by 1000 into one byte; an absent
        // field, or a scaled value of 256 or more, gives 0xFF. Example: n = 0.1234 gives 123.4,
        // truncated to 123.
        if ((sample.b & 2048) != 0) {
            double d_m = sample.n;
            if (!(d_m * 1000.0d >= 256.0d)) {
                return (byte) (d_m * 1000.0d);
            }
        }
        return (byte) -1;
    }

    private static byte c(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Presence bit 64 selects field i, which is mapped onto 0 to 11. A value of 10 or below,
        // or an absent field, gives 0; 64 or above gives 0xFF.
        if ((sample.b & 64) != 0) {
            double d_dbHz = sample.i;
            if (!(d_dbHz <= 10.0d)) {
                if (d_dbHz >= 64.0d) {
                    return (byte) -1;
                }
                // The excess over 10 is divided by 128/27 (about 4.74) and truncated. Example: i =
                // 30 gives 20 / 4.74 = 4.22, so 4.
                return (byte) ((d_dbHz - 10.0d) / 4.7407407407407405d);
            }
        }
        return (byte) 0;
    }

    private static byte d(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Presence bit 32 selects field h, written as one byte when below 256 and as 0xFF
        // otherwise. r accepts h up to 500, so values from 256 to 500 pass the filter but still
        // encode as 0xFF.
        if ((sample.b & 32) != 0) {
            long value = sample.h;
            if (value < 256) {
                return (byte) value;
            }
        }
        return (byte) -1;
    }

    /**
     * Signal-code index for type 5 rows. The carrier frequency o picks a band test (the float
     * overloads g, a, b, d and i), and the code letter u picks the index within that band. Any
     * other combination, or any other type, yields 0.
     */
    private static int e(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 5) {
            return 0;
        }
        if (g(sample.o)) {
            switch (sample.u) {
                case "D":
                    return 30;
                case "P":
                    return 31;
                case "X":
                    return 32;
                default:
                    break;
            }
        } else if (a(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 2;
                case "Q":
                    return 3;
                case "X":
                    return 4;
                default:
                    break;
            }
        } else if (b(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 8;
                case "Q":
                    return 9;
                case "X":
                    return 10;
                default:
                    break;
            }
        } else if (d(sample.o)) {
            switch (sample.u) {
                case "D":
                    return 25;
                case "I":
                    return 14;
                case "Q":
                    return 15;
                case "X":
                    return 16;
                default:
                    break;
            }
        } else if (i(sample.o)) {
            switch (sample.u) {
                case "D":
                    return 22;
                case "P":
                    return 23;
                case "X":
                    return 24;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Same scheme for type 6 rows, using band tests g, i, d, c and j. The tests run in order and
     * the first matching band decides; if its letter is not listed, the result is 0 and no later
     * band is tried.
     */
    private static int f(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 6) {
            return 0;
        }
        if (g(sample.o)) {
            switch (sample.u) {
                case "A":
                    return 3;
                case "B":
                    return 4;
                case "C":
                    return 2;
                case "X":
                    return 5;
                case "Z":
                    return 6;
                default:
                    break;
            }
        } else if (i(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 22;
                case "Q":
                    return 23;
                case "X":
                    return 24;
                default:
                    break;
            }
        } else if (d(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 14;
                case "Q":
                    return 15;
                case "X":
                    return 16;
                default:
                    break;
            }
        } else if (c(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 18;
                case "Q":
                    return 19;
                case "X":
                    return 20;
                default:
                    break;
            }
        } else if (j(sample.o)) {
            switch (sample.u) {
                case "A":
                    return 9;
                case "B":
                    return 10;
                case "C":
                    return 8;
                case "X":
                    return 11;
                case "Z":
                    return 12;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Type 3 rows: only the letters C and P count. They give 2 or 3 within the e band, and 8 or 9
     * within the f band.
     */
    private static int g(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 3) {
            return 0;
        }
        if (e(sample.o)) {
            String code = sample.u;
            if (code.equals("C")) {
                return 2;
            }
            if (code.equals("P")) {
                return 3;
            }
        } else if (f(sample.o)) {
            String code = sample.u;
            if (code.equals("C")) {
                return 8;
            }
            if (code.equals("P")) {
                return 9;
            }
        }
        return 0;
    }

    /**
     * Type 1 rows, using bands g, h and i. Example: o = 1.2276E09 with u = "L" falls in the h band
     * and gives 16.
     */
    private static int h(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 1) {
            return 0;
        }
        if (g(sample.o)) {
            switch (sample.u) {
                case "C":
                    return 2;
                case "L":
                    return 31;
                case "P":
                    return 3;
                case "S":
                    return 30;
                case "W":
                    return 4;
                case "X":
                    return 32;
                default:
                    break;
            }
        } else if (h(sample.o)) {
            switch (sample.u) {
                case "C":
                    return 8;
                case "L":
                    return 16;
                case "P":
                    return 9;
                case "S":
                    return 15;
                case "W":
                    return 10;
                case "X":
                    return 17;
                default:
                    break;
            }
        } else if (i(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 22;
                case "Q":
                    return 23;
                case "X":
                    return 24;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Type 7 rows map only code A in the i band, to 22. r rejects type 7, so filtered rows never
     * reach this.
     */
    private static int i(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 7) {
            return 0;
        }
        if (i(sample.o) && sample.u.equals("A")) {
            return 22;
        }
        return 0;
    }

    /**
     * Presence bit 256 selects field k, counted in steps of 0.003 and passed with width 9 to f.b;
     * an absent field, or 1533 steps and above, gives 511. Example: k = 0.0045 gives 1.5 steps,
     * truncated to 1.
     */
    private static int j(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if ((sample.b & 256) != 0) {
            double clockDriftMs = sample.k;
            if (!(clockDriftMs / 0.003d >= 1533.0d)) {
                return f.b((int) (clockDriftMs / 0.003d), 9);
            }
        }
        return 511;
    }

    /**
     * Type 4 rows, using bands g, h, i and j; here the j band uses the letters L, S and X, unlike
     * type 6.
     */
    private static int k(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 4) {
            return 0;
        }
        if (g(sample.o)) {
            switch (sample.u) {
                case "C":
                    return 2;
                case "L":
                    return 31;
                case "S":
                    return 30;
                case "X":
                    return 32;
                default:
                    break;
            }
        } else if (h(sample.o)) {
            switch (sample.u) {
                case "L":
                    return 16;
                case "S":
                    return 15;
                case "X":
                    return 17;
                default:
                    break;
            }
        } else if (i(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 22;
                case "Q":
                    return 23;
                case "X":
                    return 24;
                default:
                    break;
            }
        } else if (j(sample.o)) {
            switch (sample.u) {
                case "L":
                    return 10;
                case "S":
                    return 9;
                case "X":
                    return 11;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Type 2 rows: C in the g band gives 2, otherwise I, Q or X in the i band give 22 to 24. Both
     * tests can run, but the two bands lie far apart, so at most one matches. r rejects type 2
     * rows.
     */
    private static int l(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        if (sample.d != 2) {
            return 0;
        }
        if (g(sample.o) && sample.u.equals("C")) {
            return 2;
        }
        if (i(sample.o)) {
            switch (sample.u) {
                case "I":
                    return 22;
                case "Q":
                    return 23;
                case "X":
                    return 24;
                default:
                    break;
            }
        }
        return 0;
    }

    // Signal code index of the sample, chosen per constellation type.
    static int m(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Rows without presence bit 524288, the flag set together with u, get 0. o raises that bit
        // on any row lacking it, so for normalized rows the dispatch below always runs.
        if ((sample.b & 524288) == 0) {
            return 0;
        }
        switch (sample.d) {
            case 1:
                return h(sample);
            case 2:
                return l(sample);
            case 3:
                return g(sample);
            case 4:
                return k(sample);
            case 5:
                return e(sample);
            case 6:
                return f(sample);
            case 7:
                return i(sample);
            default:
                return 0;
        }
    }

    private static h n(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        double range = sample.m;
        // The carrier frequency o is truncated to whole kHz. Anything below 1 GHz, including an
        // unset 0, falls back to 1.57542 GHz.
        double ref = (int) (sample.o / 1000.0f) * 1000;
        double fL1Hz = ref < 1E09 ? 1.57542E09 : ref;
        // Despite its name this is a wavelength: the speed of light divided by the frequency.
        // Dividing m by it counts whole and partial cycles.
        double fCentreHz = 2.99792458E8d / fL1Hz;
        double Phi = range / fCentreHz;
        // Wraps the cycle count into 0 to 131072 (2^17), matching the width 17 used for one phase
        // part in a(header, row, long, int).
        while (Phi < 0.0d) {
            Phi += 131072.0d;
        }
        while (Phi > 131072.0d) {
            Phi -= 131072.0d;
        }
        int carr_int = (int) Phi;
        // The fraction is kept in 1/256-cycle steps, rounded to nearest. Example: m = 0.38 at
        // 1.57542 GHz (wavelength about 0.1903) gives 1.9969 cycles, so 1 whole cycle and 255.
        int carr_phase = (int) ((Phi - carr_int) * 256.0d + 0.5d);
        return h.a(carr_int, carr_phase);
    }

    private static com.google.android.libraries.navigation.internal.acs.a_2.c_2 o(com.google.android.libraries.navigation.internal.acs.a_2.c_2 rawRecord) {
        // An exactly zero frequency is replaced by a per-type default, with types 1, 2, 4 and 6
        // sharing one value. Type 7 and unknown types keep 0, which leads q to give them the code
        // UNKNOWN.
        if (Double.compare(rawRecord.o, 0.0d) == 0) {
            switch (rawRecord.d) {
                case 1:
                case 2:
                case 4:
                    rawRecord = a(rawRecord, 1.57542E09F);
                    break;
                case 3:
                    rawRecord = a(rawRecord, 1.602E09F);
                    break;
                case 5:
                    rawRecord = a(rawRecord, 1.561098E09F);
                    break;
                case 6:
                    rawRecord = a(rawRecord, 1.57542E09F);
                    break;
                default:
                    break;
            }
        }
        // A row lacking the code bit then gets its default code from q, chosen using the frequency
        // just set; rows that already have a code keep it.
        return (rawRecord.b & 524288) != 0 ? rawRecord : a(rawRecord, q(rawRecord));
    }

    @RequiresApi(api = 24)
    private static t_2 p(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Two-byte flags word: e(sample.f) shifted left 6, the result of f.b(sample.l, 5) shifted
        // left 1, and bit 0, which is set below.
        short bits = (short) ((short) (e(sample.f) << 6) | f.b(sample.l, 5) << 1);
        com.google.android.libraries.navigation.internal.acs.a_2.c_2.a_3 indicator =
                com.google.android.libraries.navigation.internal.acs.a_2.c_2.a_3.a(sample.s);
        // Bit 0 is 1 when the indicator decoded from s has b equal to 1. An unrecognized s decodes
        // to null and is treated as INDICATOR_UNKNOWN.
        short flags = (short) (((indicator == null
                ? com.google.android.libraries.navigation.internal.acs.a_2.c_2.a_3.INDICATOR_UNKNOWN : indicator).b == 1 ? 1
                : 0) | bits);
        // Written high byte first: a word of 0x1041 becomes the bytes 0x10, 0x41.
        return com.google.android.libraries.navigation.internal.aiz.j_2.a(new byte[]{(byte) (flags >> 8), (byte) flags}, 2);
    }

    // Default signal code for a sample that has none, derived from its carrier frequency.
    private static String q(com.google.android.libraries.navigation.internal.acs.a_2.c_2 rawRecord) {
        float carrierFreqHz = rawRecord.o;
        int type = rawRecord.d;
        // Example: a type 1 row at o = 1.17645E09 gives Q, at 1.2276E09 gives UNKNOWN (which r
        // then rejects), and anywhere else gives C.
        if (type == 1) {
            return i(carrierFreqHz) ? "Q" : h(carrierFreqHz) ? "UNKNOWN" : "C";
        }
        if (type == 2) {
            return i(carrierFreqHz) ? "UNKNOWN" : "C";
        }
        if (type == 3) {
            return (e(carrierFreqHz) || f(carrierFreqHz)) ? "C" : "I";
        }
        if (type == 4) {
            return g(carrierFreqHz) ? "C" : i(carrierFreqHz) ? "Q" : "S";
        }
        if (type == 5) {
            // For type 5, both the a and b bands give I; other frequencies outside the g band fall
            // through to P.
            return g(carrierFreqHz) ? "D" : a(carrierFreqHz) ? "I" : b(carrierFreqHz) ? "I" : "P";
        }
        if (type == 6) {
            return g(carrierFreqHz) ? "C" : j(carrierFreqHz) ? "B" : "Q";
        }
        if (type == 7) {
            return i(carrierFreqHz) ? "C" : "UNKNOWN";
        }
        return "UNKNOWN";
    }

    private static boolean r(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Rows are considered only when their type is not 0, 2 or 7 and a known code is set, so
        // the filtered output never holds type 2 or 7.
        if (sample.d != 0 && sample.d != 2 && sample.d != 7 && (sample.b & 524288) != 0 && !sample.u.equals("UNKNOWN")) {
            if (sample.h > 500) {
                return false;
            }
            int state = sample.f;
            // The state word f needs bit 1 or bit 1024. After that, type 3 rows need f(state)
            // (bits 32768 or 128), and all other types need g(state) (bits 16384 or 8).
            if ((state & 1) == 0 && (state & 1024) == 0) {
                return false;
            }
            if (sample.d != 3) {
                if (g(state)) {
                    return true;
                }
            } else if (f(state)) {
                return true;
            }
        }
        return false;
    }

    private static double a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 clock, com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        // Remainder of (clock.d - clock.f - sample.g) modulo 1e9, scaled by 1e-6. Example:
        // 5,249,000,000 leaves 249,000,000, giving 249.0. Java's % keeps the sign of the dividend,
        // so a negative difference gives a negative result.
        return (((clock.d - clock.f) - sample.g) % 1000000000) / 1000000.0d;
    }

    // Sets one bit per satellite of the given constellation type.
    @RequiresApi(api = 24)
    private static long b(int codeType, List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        long codes = 0L;
        for (com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample : samples) {
            int type = sample.d;
            if (type == codeType) {
                // The bit index is the per-type id from a(int, int) minus one, so id 7 of type 3
                // uses index 6; a(long) adds the one back when the mask is expanded.
                codes = f.a(codes, a(type, sample.c) - 1);
            }
        }
        return codes;
    }

    /**
     * Band tests: each one is true when the carrier frequency lies within 5 MHz of its nominal
     * value (about 4.45 MHz for e and f), so small offsets in the reported value still select the
     * band.
     */
    private static boolean c(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.191795E09) < 5E06;
    }

    private static cz_2 d(int codesIndicesPerGnss) {
        // Expands a code-index mask built in a(int, List) through f.b and adds one to each entry.
        // This undoes the minus one applied there, so entries compare directly with m(sample) in
        // a(c_2, int, cz_2, cz_2).
        cz_2 codesNumPerGnss = f.b(codesIndicesPerGnss);
        for (int i = 0; i < codesNumPerGnss.size(); i++) {
            codesNumPerGnss.a(i, codesNumPerGnss.k(i) + 1);
        }
        return codesNumPerGnss;
    }

    private static boolean j(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.27875E09) < 5E06;
    }

    private static boolean d(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.20714E09) < 5E06;
    }

    private static boolean i(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.17645E09) < 5E06;
    }

    @RequiresApi(api = 24)
    public final int a(n_2 measurements, cn_2.b_2 navFilter) {
        // The batch is encoded outside the lock; only the buffer update and the count bump are
        // serialized.
        t_2 encoded = b(measurements, navFilter);
        // An empty encoding, which b returns when no row survives the filters, is not added and
        // does not count.
        if (!encoded.isEmpty()) {
            synchronized (c) {
                d.a(encoded);
                b.incrementAndGet();
            }
        }
        // The count is read after the lock is released, so a concurrent add or drain in between
        // shows up in the returned value.
        return b.get();
    }

    private static l_2 b(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header, com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample) {
        double tow = a(header, sample);
        // Splits the value from a(header, sample) into three parts. The whole part becomes one
        // byte (0xFF from 255 up); the fraction becomes 1/1024 steps, rounded to nearest by adding
        // half a step; the third part is sample.j cast to short. Example: 12.3 gives 12 and (0.3 +
        // 0.000488) / 0.000977 = 307.7, so 307.
        return l_2.a(tow < 255.0d ? (byte) tow : (byte) -1,
                (short) ((tow % 1.0d + 0.00048828125d) / 9.765625E-4d), (short) sample.j);
    }

    private static boolean g(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.57542E09) < 5E06;
    }

    @RequiresApi(api = 24)
    private static t_2 b(n_2 measurements, cn_2.b_2 navFilter) {
        com.google.android.libraries.navigation.internal.acs.a_2.b_2 gnssData = measurements.a;
        com.google.android.libraries.navigation.internal.acs.a_2.a_3 clock = gnssData.d;
        // A batch without clock data uses the default a_3.a instance rather than failing.
        if (clock == null) {
            clock = com.google.android.libraries.navigation.internal.acs.a_2.a_3.a;
        }
        eb_2<com.google.android.libraries.navigation.internal.acs.a_2.c_2> filteredSamples = a(gnssData.c, navFilter);
        // When no row survives, the result is empty, and a(n_2, b_2) skips it.
        if (filteredSamples.isEmpty()) {
            return new com.google.android.libraries.navigation.internal.aiz.j_2();
        }
        t_2 result = new com.google.android.libraries.navigation.internal.aiz.j_2();
        // The block for the whole batch comes first: clock time, masks and presence bits from
        // a(clock, filteredSamples).
        result.a(a(clock, filteredSamples));
        com.google.android.libraries.navigation.internal.acs.a_2.c_2 previous = null;
        long clockBiasNsFract = 0;
        short clockDriftMsNs = 0;
        for (int i = 0; i < filteredSamples.size(); i++) {
            com.google.android.libraries.navigation.internal.acs.a_2.c_2 row = filteredSamples.get(i);
            // A new type or satellite starts a run. The run's time of transmission is written once
            // as a 4-byte block, and the bias and the short j value derived from it are reused for
            // every row in that run.
            if (previous == null || previous.d != row.d || previous.c != row.c) {
                l_2 timeOfTransmission = b(clock, row);
                clockBiasNsFract = a(timeOfTransmission);
                clockDriftMsNs = timeOfTransmission.c();
                result.a(b(timeOfTransmission));
                previous = row;
            }
            // Each row is written relative to its run's values, so rows of one satellite share a
            // time block only when they are adjacent.
            result.a(a(clock, row, clockBiasNsFract, clockDriftMsNs));
        }
        return result;
    }

    private static int a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header, com.google.android.libraries.navigation.internal.acs.a_2.c_2 row, long clockBiasNsFract) {
        // The first term (the millisecond value times 1e6, truncated, then times 1000) and
        // clockBiasNsFract are both that value scaled by 1e9. For the row that opened the run,
        // this difference is therefore just the rounding lost in b(header, sample), less 1000
        // times header.g.
        double diff_ns = (long) (1000000.0d * a(header, row)) * 1000L - (int) (1000.0d * header.g) - clockBiasNsFract;
        double diff_s = diff_ns / 1.0E9d;
        // A difference of more than 1/1024 in either direction saturates to 65535.
        if (Math.abs(diff_s) > 9.765625E-4d) {
            return 65535;
        }
        // Otherwise the difference is rounded to 2^-24 steps by adding half a step, then passed
        // with width 15 to f.a. Example: for 12.3 with header.g of 0, the bias 12,299,804,687
        // leaves 195,313, which is 3276.8 steps, so 3277.
        return f.a((int) ((diff_s + 2.9802322387695312E-8d) / 5.9604644775390625E-8d), 15);
    }

    private static boolean h(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.2276E09) < 5E06;
    }

    private static int a(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample, int reason) {
        // Difference between the row's j and the run's value (its first row's j cast to short), in
        // truncated steps of 1e-4; magnitudes above 16383 give 65535. Example: a first row with j
        // = 3.0 and a row with j = 3.25 give 2500.
        int delta = (int) ((sample.j - reason) / 1.0E-4d);
        return Math.abs(delta) > 16383 ? 65535 : delta;
    }

    @RequiresApi(api = 24)
    private static int a(int gnss, List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        int nbEphOfAnGnss = 0;
        // Combines m(sample) - 1 of every row of the given type through f.c; d(int) adds the one
        // back after expansion.
        for (com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample : samples) {
            if (sample.d == gnss) {
                nbEphOfAnGnss = f.c(nbEphOfAnGnss, m(sample) - 1);
            }
        }
        return nbEphOfAnGnss;
    }

    @RequiresApi(api = 24)
    private static short e(int svIndicatorMask) {
        short bit10 = 0;
        // No state bits means no flags.
        if (svIndicatorMask == 0) {
            return (short) 0;
        }
        short truncated = f.a((short) svIndicatorMask, 6);
        // Bits 6 and 7 each summarize several state bits: any of 0x2540 sets 64, and any of 0xA80
        // sets 128.
        boolean setBit6 = (svIndicatorMask & 0x2540) != 0;
        boolean setBit7 = (svIndicatorMask & 0xa80) != 0;
        short withBit6 = (short) (truncated | (setBit6 ? (short) 64 : (short) 0));
        short withBit7 = (short) (withBit6 | (setBit7 ? (short) 128 : (short) 0));
        // Bit 8 checks 0x9000 from API 26 on, but only 0x1000 before that. Bits 9 and 10 follow
        // 0x4000 and 0x10000; the latter is read from the int because the short cast above drops
        // it.
        short withBit8 = (short) (withBit7 | (((Build.VERSION.SDK_INT >= 26) ? (svIndicatorMask & 36864) != 0 : (svIndicatorMask & 4096) != 0) ? (short) 256 : (short) 0));
        short withBit9 = (short) (withBit8 | ((svIndicatorMask & 16384) != 0 ? 512 : (short) 0));
        if ((svIndicatorMask & 65536) != 0) {
            bit10 = (short) 1024;
        }
        return (short) (withBit9 | bit10);
    }

    private static boolean f(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.246E09) < 4.44851E06;
    }

    static int a(int constellation, int glonassSlotId) {
        // Maps a satellite id to a per-type index. Types 1, 5, 6 and 7 keep the id, type 3 keeps 1
        // to 24, type 2 maps 120 to 158 onto 1 to 39, type 4 uses the ranges in b(int), and
        // anything else gives 0. Example: type 2 with id 133 gives 33 - 19 = 14.
        return (constellation == 1 || constellation == 5 || constellation == 6 || constellation == 7) ? glonassSlotId
                : constellation == 3 ? a(glonassSlotId)
                : constellation == 2 ? c(glonassSlotId) - 19
                : constellation == 4 ? b(glonassSlotId)
                : 0;
    }

    private static boolean e(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.602E09) < 4.44851E06;
    }

    private static long a(l_2 timeOfTransmission) {
        // Rebuilds the run's time from its two parts, scaled by 1e9: the whole part times 1e9,
        // plus the fraction times 1e9 / 1024, truncated. Example: 12 and 307 give 12,299,804,687.
        return (long) (timeOfTransmission.a() * 1000000000L + timeOfTransmission.b() * 0.0009765625 * 1E09);
    }

    private static g_2 a(eu_2 codesLongPerGnss, cz_2 codesIndicesPerGnss) {
        cz_2 codesSizesPerGnss = new ce_2();
        int all = 0;
        for (int i = 0; i < codesLongPerGnss.size(); i++) {
            // Positions per type are satellites times codes, so a type with 5 satellite bits and 2
            // code bits reserves 10 positions; all is the total across types. Each index i is also
            // read from codesIndicesPerGnss, and the caller checks that the two lists have equal
            // size.
            int codesPerGnss = Long.bitCount(codesLongPerGnss.e(i)) * Integer.bitCount(codesIndicesPerGnss.k(i));
            all += codesPerGnss;
            codesSizesPerGnss.d(codesPerGnss);
        }
        return g_2.a(codesSizesPerGnss, all);
    }

    private static t_2 b(l_2 rcvdTimestampCounts) {
        // Packs the run time into 4 bytes. The whole byte is kept as is, followed by elements 1 to
        // 3 of l_2.a's array for f.a(b, 10) shifted left 14 and combined with f.a(c, 14).
        byte[] timeBytesArray = com.google.android.libraries.navigation.internal.abk.l_2.a(f.a((short) rcvdTimestampCounts.b(), 10) << 14
                | f.a((int) rcvdTimestampCounts.c(), 14));
        return new com.google.android.libraries.navigation.internal.aiz.j_2(new byte[]{rcvdTimestampCounts.a(), timeBytesArray[1], timeBytesArray[2], timeBytesArray[3]});
    }

    private static i_2 a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header) {
        long weekNanos = TimeUnit.DAYS.toNanos(7L);
        // The difference clock.d - clock.f is reduced modulo one 7-day period.
        long duration = (header.d - header.f) % weekNanos;
        long towNanos = weekNanos;
        double freq_error = header.g;
        // When g exceeds 1/64, the value is reduced by one, and if that goes negative the full
        // week value is used instead; otherwise it is kept as is.
        if (freq_error > 0.015625d) {
            duration -= 1L;
            if (duration >= 0L) {
                towNanos = duration;
            }
        } else {
            towNanos = duration;
        }
        // The second value is (1 - g + 1/64) / (1/32), truncated to a byte: a g of 0 gives 32.5,
        // so 32.
        return i_2.a(towNanos, (byte) ((1.0d - freq_error + 0.015625d) / 0.03125d));
    }

    private static eb_2<com.google.android.libraries.navigation.internal.acs.a_2.c_2> a(List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples, cn_2.b_2 navFilter) {
        List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> arrayList = new ArrayList<>(samples.size());
        for (com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample : samples) {
            com.google.android.libraries.navigation.internal.acs.a_2.c_2 filteredSample = o(sample);
            // Each row is normalized first, so r and the filter see the defaulted frequency and
            // code. Rows need presence bit 1024 unless navFilter.d is set.
            if (r(filteredSample) && (navFilter.d || (filteredSample.b & 1024) != 0)) {
                // When navFilter.b has bit 1 set, rows whose i is below navFilter.c are dropped.
                if ((navFilter.b & 1) == 0 || !(filteredSample.i < navFilter.c)) {
                    arrayList.add(filteredSample);
                }
            }
        }
        return eb_2.a(a, arrayList);
    }

    private static t_2 b(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header) {
        i_2 headerData = a(header);
        // The value b() shifted left 5 is combined with f.a(a(), 5). It goes through m_2.a, and
        // the first array element is dropped, keeping 7 bytes.
        byte[] timeBytesArray = m_2.a(headerData.b() << 5 | f.a((short) headerData.a(), 5));
        return com.google.android.libraries.navigation.internal.aiz.j_2.a(new byte[]{timeBytesArray[1], timeBytesArray[2], timeBytesArray[3], timeBytesArray[4], timeBytesArray[5], timeBytesArray[6], timeBytesArray[7]}, 7);
    }

    @RequiresApi(api = 24)
    private static eu_2 b(byte flags, List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        eu_2 longView = new com.google.android.libraries.navigation.internal.ajd.eb_2();
        // Adds one satellite mask per set bit, from 0x80 (type 1) downward. a(byte, List) builds
        // the code-index list in the same order, so entry i of both lists refers to the same type.
        if ((flags & 0x80) != 0) {
            longView.d(b(1, samples));
        }
        if ((flags & 0x40) != 0) {
            longView.d(b(2, samples));
        }
        if ((flags & 0x20) != 0) {
            longView.d(b(3, samples));
        }
        if ((flags & 0x10) != 0) {
            longView.d(b(4, samples));
        }
        if ((flags & 8) != 0) {
            longView.d(b(5, samples));
        }
        if ((flags & 4) != 0) {
            longView.d(b(6, samples));
        }
        // Type 7 is included only from API 29 on; r drops type 7 rows, so with filtered input this
        // bit is never set anyway.
        if (Build.VERSION.SDK_INT >= 29 && (flags & 2) != 0) {
            longView.d(b(7, samples));
        }
        return longView;
    }

    private static com.google.android.libraries.navigation.internal.acs.a_2.c_2 a(com.google.android.libraries.navigation.internal.acs.a_2.c_2 rawRecord, float defaultFreq) {
        // An unchanged frequency returns the same record. Otherwise the record is rebuilt through
        // the builder from rawRecord.a(ap_2.g_2.e, null), with o set and presence bit 4096 raised.
        if (Double.compare(rawRecord.o, defaultFreq) == 0) {
            return rawRecord;
        }
        com.google.android.libraries.navigation.internal.acs.a_2.c_2.b_2 builder =
                (com.google.android.libraries.navigation.internal.acs.a_2.c_2.b_2) ((ap_2.b_2) rawRecord.a(ap_2.g_2.e, null)).a(rawRecord);
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.acs.a_2.c_2 defRow = (com.google.android.libraries.navigation.internal.acs.a_2.c_2) builder.b;
        defRow.b |= 4096;
        defRow.o = defaultFreq;
        return (com.google.android.libraries.navigation.internal.acs.a_2.c_2) builder.m();
    }

    private static boolean b(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.26852E09) < 5E06;
    }

    private static com.google.android.libraries.navigation.internal.acs.a_2.c_2 a(com.google.android.libraries.navigation.internal.acs.a_2.c_2 rawRecord, String defaultSignal) {
        // Returns the record unchanged when its code bit is set and u already equals the default.
        // Otherwise it is rebuilt with u set and presence bit 524288 raised.
        if ((rawRecord.b & 524288) != 0 && rawRecord.u.equals(defaultSignal)) {
            return rawRecord;
        }
        com.google.android.libraries.navigation.internal.acs.a_2.c_2.b_2 builder =
                (com.google.android.libraries.navigation.internal.acs.a_2.c_2.b_2) ((ap_2.b_2) rawRecord.a(ap_2.g_2.e, null)).a(rawRecord);
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.acs.a_2.c_2 defRow = (com.google.android.libraries.navigation.internal.acs.a_2.c_2) builder.b;
        // Throws NullPointerException for a null code before any field is written.
        defaultSignal.getClass();
        defRow.b |= 524288;
        defRow.u = defaultSignal;
        return (com.google.android.libraries.navigation.internal.acs.a_2.c_2) builder.m();
    }

    @RequiresApi(api = 24)
    private static t_2 a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header, List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        com.google.android.libraries.navigation.internal.aiz.j_2 ephemBlkBldr = new com.google.android.libraries.navigation.internal.aiz.j_2();
        // Layout in order: one byte from f.b(header.l, 3), the 7-byte time block, the type mask
        // byte, each type's satellite mask, each type's code-index mask, and then the presence
        // bitfield.
        byte headerByte = (byte) f.b(header.l, 3);
        ephemBlkBldr.a(headerByte);
        t_2 timeBg = b(header);
        ephemBlkBldr.a(timeBg);
        // The types present in the filtered rows. The same mask drives the satellite masks, the
        // code-index masks and the bitfield, so their per-type entries line up.
        byte nBFcn = a(samples);
        ephemBlkBldr.a(nBFcn);
        eu_2 codesLongPerType = b(nBFcn, samples);
        for (int i = 0; i < codesLongPerType.size(); i++) {
            byte[] codesBg = m_2.a(codesLongPerType.e(i));
            ephemBlkBldr.addAll(com.google.android.libraries.navigation.internal.abk.a_2.a(codesBg));
        }
        cz_2 codeIndicesPerType = a(nBFcn, samples);
        for (int i = 0; i < codeIndicesPerType.size(); i++) {
            byte[] codesIndicesBg = com.google.android.libraries.navigation.internal.abk.l_2.a(codeIndicesPerType.k(i));
            ephemBlkBldr.addAll(com.google.android.libraries.navigation.internal.abk.a_2.a(codesIndicesBg));
        }
        // The bitfield marks which satellite-and-code combinations have a row.
        t_2 bfnBg = a(samples, nBFcn, codesLongPerType, codeIndicesPerType);
        ephemBlkBldr.a(bfnBg);
        return ephemBlkBldr;
    }

    @RequiresApi(api = 24)
    private static t_2 a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header, com.google.android.libraries.navigation.internal.acs.a_2.c_2 row, long clockBiasNsFract, short clockDriftMsNs) {
        // Per-row block in fixed order: 2 flag bytes from p, the packed long holding time, delta,
        // phase and j(row), then one byte each from c, d and b.
        t_2 result = new com.google.android.libraries.navigation.internal.aiz.j_2();
        result.a(p(row));
        result.a(a(header, row, clockBiasNsFract, (int) clockDriftMsNs));
        result.a(c(row));
        result.a(d(row));
        result.a(b(row));
        return result;
    }

    private static t_2 a(List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples, byte mask, eu_2 codesPerGnss, cz_2 codesIndicesPerGnss) {
        // No rows, or lists of mismatched size, give an empty bitfield.
        if (samples.isEmpty() || codesPerGnss.size() != codesIndicesPerGnss.size()) {
            return new com.google.android.libraries.navigation.internal.aiz.j_2();
        }
        g_2 codeSizes = a(codesPerGnss, codesIndicesPerGnss);
        t_2 result = f.a(codeSizes.a());
        // One iterator runs across all types, so rows are matched only if they come in mask order
        // and, within a type, in the position order tested by a(c_2, int, cz_2, cz_2).
        // lastEntrySize is the running start offset of each type's positions.
        ListIterator<com.google.android.libraries.navigation.internal.acs.a_2.c_2> iterator = samples.listIterator();
        int gnssIndex = 0;
        int lastEntrySize = 0;
        // Mask bits are tested through f.a(mask, i) for i from 0 to 7, stopping once every type
        // entry is used; each bit that tests true consumes the next type entry.
        for (int i = 0; i < 8 && gnssIndex < codesPerGnss.size(); i++) {
            if (f.a(mask, i)) {
                result = a(result, lastEntrySize, codeSizes.b().k(gnssIndex), codesPerGnss.e(gnssIndex), codesIndicesPerGnss.k(gnssIndex), iterator);
                lastEntrySize += codeSizes.b().k(gnssIndex);
                gnssIndex++;
            }
        }
        return result;
    }

    private static t_2 a(com.google.android.libraries.navigation.internal.acs.a_2.a_3 header, com.google.android.libraries.navigation.internal.acs.a_2.c_2 row, long clockBiasNsFract, int beidouWeek) {
        int tow_ms = a(header, row, clockBiasNsFract);
        int iodc_s = a(row, beidouWeek);
        h carrierPhase = n(row);
        int elevation = j(row);
        // The shifts place tow_ms at bit 49, the f.b value of iodc_s (width 15) at bit 34,
        // carrierPhase.b() (width 17) at bit 17, carrierPhase.a() (width 8) at bit 9, and j(row)
        // (width 9) in the low bits.
        long upperBits = (((long) tow_ms << 15 | f.b(iodc_s, 15)) << 17 | f.b(carrierPhase.b(), 17)) << 8;
        long shiftedBits = (f.b(carrierPhase.a(), 8) | upperBits) << 9;
        // The whole array from m_2.a is written, at its full length.
        byte[] bytes = m_2.a(f.b(elevation, 9) | shiftedBits);
        return com.google.android.libraries.navigation.internal.aiz.j_2.a(bytes, bytes.length);
    }

    // Returns the collected data and resets the buffer and its counter.
    public final t_2 a() {
        // Copies under the same lock used for adds, so each batch lands either entirely before the
        // copy or after the clear.
        synchronized (c) {
            com.google.android.libraries.navigation.internal.aiz.j_2 snapshot = new com.google.android.libraries.navigation.internal.aiz.j_2(d);
            d.clear();
            b.set(0);
            return snapshot;
        }
    }

    private static t_2 a(t_2 bldr, int count, int codesSize, long codesPerGnss, int codesIndicesPerGnss, ListIterator<com.google.android.libraries.navigation.internal.acs.a_2.c_2> iterator) {
        t_2 bldr2 = bldr;
        cz_2 codes = a(codesPerGnss);
        cz_2 codeIndices = d(codesIndicesPerGnss);
        for (int j2 = 0; j2 < codesSize && iterator.hasNext(); j2++) {
            // Positions j2 run over the type's satellite-by-code grid. A row matching position j2
            // marks bit count + j2; a row that does not match is stepped back and tried at the
            // next position. Example: with satellites [3, 7], codes [1, 2] and rows (3,1), (7,2),
            // position 0 matches, the (7,2) row fails positions 1 and 2, and it marks position 3.
            if (!a(iterator.next(), j2, codes, codeIndices)) {
                iterator.previous();
            } else {
                bldr2 = f.a(bldr2, j2 + count);
            }
        }
        return bldr2;
    }

    @RequiresApi(api = 24)
    private static cz_2 a(byte usedGnss, List<com.google.android.libraries.navigation.internal.acs.a_2.c_2> samples) {
        // Code-index mask per present type, in the same order and with the same API 29 rule as
        // b(byte, List).
        cz_2 nbBitsSameAndCorrectBitsPerGnss = new ce_2();
        if ((usedGnss & 0x80) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(1, samples));
        }
        if ((usedGnss & 0x40) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(2, samples));
        }
        if ((usedGnss & 0x20) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(3, samples));
        }
        if ((usedGnss & 0x10) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(4, samples));
        }
        if ((usedGnss & 8) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(5, samples));
        }
        if ((usedGnss & 4) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(6, samples));
        }
        if (Build.VERSION.SDK_INT >= 29 && (usedGnss & 2) != 0) {
            nbBitsSameAndCorrectBitsPerGnss.d(a(7, samples));
        }
        return nbBitsSameAndCorrectBitsPerGnss;
    }

    private static cz_2 a(long codesPerGnss) {
        // Same as d(int), but for a satellite mask: each entry from f.a gets one added, matching
        // the ids from a(int, int) that b(int, List) stored minus one.
        cz_2 codesNumPerGnss = f.a(codesPerGnss);
        for (int i = 0; i < codesNumPerGnss.size(); i++) {
            codesNumPerGnss.a(i, codesNumPerGnss.k(i) + 1);
        }
        return codesNumPerGnss;
    }

    private static boolean a(float carrierFreqHz) {
        return Math.abs(carrierFreqHz - 1.561098E09) < 5E06;
    }

    private static boolean a(com.google.android.libraries.navigation.internal.acs.a_2.c_2 sample, int index, cz_2 codes, cz_2 codeIndices) {
        // A position splits into a satellite slot (index / number of codes) and a code slot (index
        // % number of codes), so positions run code-fastest within each satellite.
        int code = codes.k(index / codeIndices.size());
        int codeIndex = codeIndices.k(index % codeIndices.size());
        return a(sample.d, sample.c) == code && m(sample) == codeIndex;
    }

    private static int a(int svid) {
        // Type 3 ids 1 to 24 are kept; anything else maps to 0.
        if (svid > 0 && svid <= 24) {
            return svid;
        }
        return 0;
    }

    private static int b(int svid) {
        // Three id ranges map onto 1 to 7, 1 to 10 and 4 to 7; all other ids map to 0.
        if (svid >= 183 && svid <= 189) {
            return svid - 182;
        }
        if (svid >= 193 && svid <= 202) {
            return svid - 192;
        }
        if (svid >= 203 && svid <= 206) {
            return svid - 199;
        }
        return 0;
    }

    private static int c(int svid) {
        // Ids 120 to 158 become 20 to 58, and a(int, int) then subtracts 19.
        if (svid >= 120 && svid <= 158) {
            return svid - 100;
        }
        return 0;
    }

    private static boolean f(int state) {
        // State bits accepted for type 3 rows in r.
        return (state & 32768) != 0 || (state & 128) != 0;
    }

    private static boolean g(int state) {
        // State bits accepted for all row types other than 3 in r.
        return (state & 16384) != 0 || (state & 8) != 0;
    }
}
