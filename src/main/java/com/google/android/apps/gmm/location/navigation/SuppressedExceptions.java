/*
 * Calls Throwable.addSuppressed through reflection and swallows any Exception, so a missing method
 * or a failed call is ignored.
 */
package com.google.android.apps.gmm.location.navigation;

public final class SuppressedExceptions {

    public static void addSuppressedSafely(Throwable t, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
        } catch (Exception e) {
        }
    }
}
