/*
 * Attaches one exception to another as suppressed by calling Throwable.addSuppressed through
 * reflection.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

public final class SuppressedExceptions {
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        try {
            // Any reflective failure is swallowed, so the caller's original error still propagates
            // unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, suppressed);
        } catch (Exception ignored) {
        }

    }
}
