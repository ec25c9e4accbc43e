/*
 * Attaches a suppressed exception by looking up addSuppressed reflectively and invoking it on the
 * first argument.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

public final class Throwables {
    public static void addSuppressed(Throwable t, Throwable throwable) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, throwable);
        } catch (Exception e) {
            // Failures of the reflective call are ignored.
        }
    }
}
