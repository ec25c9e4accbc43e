/*
 * Attaches suppressed to t by reflectively invoking Throwable.addSuppressed, and silently discards
 * exceptions from the lookup or the call.
 */
package com.google.android.apps.gmm.location.navigation;

public final class SuppressedExceptionsUtil {

    public static void addSuppressedSafely(Throwable t, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
        } catch (Exception e) {
        }
    }
}
