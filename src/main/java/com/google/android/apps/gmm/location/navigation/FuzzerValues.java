/*
 * Produces per-key double parameters: an explicit override wins, a zero seed yields the default,
 * and any other seed yields a repeatable value around the default. The constructor parses the
 * override spec once into a map, and getFuzzedDouble reads that map on every call.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aak.bk_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.aao.g_2;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FuzzerValues {
    private static final g_2 logger = g_2.a("com/google/android/apps/gmm/location/navigation/m");
    private final Map<String, String> overrideContents;
    public final String overrideSpec;
    public final long seed;

    public FuzzerValues(long seed, String overrideSpec) {
        this.seed = seed;
        this.overrideSpec = overrideSpec;
        // An empty spec skips parsing and uses the shared kw_2.b map instead of a new HashMap.
        if (overrideSpec.isEmpty()) {
            this.overrideContents = (Map<String, String>) (Map) kw_2.b;
            return;
        }
        this.overrideContents = new HashMap<>();
        bk_2 splitter = bk_2.a(com.google.android.libraries.navigation.internal.aak.j_2.a(',')).b(com.google.android.libraries.navigation.internal.aak.w_2.a);
        for (String override : splitter.a((CharSequence) overrideSpec)) {
            List<String> nameAndValue = bk_2.a("=").b(com.google.android.libraries.navigation.internal.aak.w_2.a).c(override);
            // Each comma-separated piece must split on '=' into exactly two parts, so a piece such
            // as "speed" alone throws, and the message names both the whole spec and that piece.
            if (nameAndValue.size() != 2) {
                throw new IllegalArgumentException("Failed to parse fuzzer override values \"" + overrideSpec + "\": \"" + override + "\" is not in the format \"name=value\"");
            }
            // A repeated name keeps its last value, because put replaces the earlier entry.
            this.overrideContents.put(nameAndValue.get(0), nameAndValue.get(1));
        }
    }

    // Value in [0, 1] derived deterministically from the seed and the key.
    private double degRand(String key) {
        return com.google.android.libraries.navigation.internal.abk.r_2.a(com.google.android.libraries.navigation.internal.aax.p_2.a(this.seed, 1L).a(key, Charset.forName("UTF-8")).c()).doubleValue()
                / com.google.android.libraries.navigation.internal.abk.r_2.a.doubleValue();
    }

    // Maps a coefficient in [0, 1] onto [center - spread, center + spread].
    private static double interp(double coefficient, double center, double spread) {
        // For example, coefficient 0.25, center 10 and spread 2 give 8 * 0.75 + 12 * 0.25 = 9.
        return ((center - spread) * (1.0d - coefficient)) + ((center + spread) * coefficient);
    }

    public final double getFuzzedDouble(String key, double defaultValue, double absoluteStdDev) {
        String overrideValueStr = this.overrideContents.get(key);
        if (overrideValueStr != null) {
            // Overrides apply even when the seed is zero; a value that is not a number makes
            // parseDouble throw NumberFormatException.
            return Double.parseDouble(overrideValueStr);
        }
        if (this.seed == 0) {
            if (g_2.b.j()) {
                for (int i = 0; i < 10; i++) {
                }
            }
            return defaultValue;
        }
        // absoluteStdDev acts as the half-width of the range, so a coefficient of 0.5 returns
        // defaultValue exactly.
        return interp(degRand(key), defaultValue, absoluteStdDev);
    }
}
