/*
 * Attaches one throwable to another as suppressed through reflection, ignoring any failure, such
 * as the method being absent on older runtimes.
 */
package com.google.android.libraries.navigation.internal.metrics2;

/**
 * Utility methods for suppressed exceptions.
 */
public final class SuppressedExceptions {

    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
        } catch (Exception ignored) {
            // Ignore.
        }
    }
}
