// Stand-in for the navigation SDK's bundled argument checks (aak.av_2, not published): the members
// that the bundled sources call.
package com.google.android.libraries.navigation.internal.aak;

public final class av_2 {
    private av_2() {
    }

    /** Returns the reference, throwing NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
