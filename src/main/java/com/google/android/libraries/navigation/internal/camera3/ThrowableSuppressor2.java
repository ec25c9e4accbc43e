/*
 * Attaches one throwable as suppressed to another through a reflective lookup of addSuppressed.
 */
package com.google.android.libraries.navigation.internal.camera3;

public final class ThrowableSuppressor2 {
    public static void addSuppressedException(Throwable target, Throwable suppressed) {
        try {
            // Any failure, such as the method not being found, is swallowed, so the caller's
            // exception flow is never interrupted.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception ex) {
        }
    }
}
