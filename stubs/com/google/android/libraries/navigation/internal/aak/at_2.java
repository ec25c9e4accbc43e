// Stand-in for the navigation SDK's bundled string helpers (aak.at_2, not published): the members
// that the bundled sources call.
package com.google.android.libraries.navigation.internal.aak;

public final class at_2 {
    private at_2() {
    }

    /** Returns the string, or "" for null. */
    public static String c(String s) {
        return s == null ? "" : s;
    }

    /** Returns whether the string is null or empty. */
    public static boolean d(String s) {
        return s == null || s.isEmpty();
    }
}
