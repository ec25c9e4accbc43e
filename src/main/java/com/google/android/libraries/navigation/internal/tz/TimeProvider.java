/*
 * Holds one static helper that links a secondary Throwable to a primary one.
 */
package com.google.android.libraries.navigation.internal.tz;

public final class TimeProvider {
    // Calls Throwable.addSuppressed reflectively and ignores any failure.
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            // A null throwable makes invoke throw NullPointerException, which the empty catch also
            // swallows.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception e) {
        }
    }
}
