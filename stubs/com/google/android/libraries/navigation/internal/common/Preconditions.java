// Stand-in for the navigation SDK's bundled argument checks (common.Preconditions, not published):
// the members that the built bundled sources call.
package com.google.android.libraries.navigation.internal.common;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference, throwing NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, null);
    }

    /** Returns the reference, throwing NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw message == null ? new NullPointerException() : new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
