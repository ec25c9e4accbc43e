/*
 * Same reflective addSuppressed call with the same rule of ignoring exceptions;
 * UserEventReporterModule uses it to keep a close failure attached to the original error.
 */
package com.google.android.libraries.navigation.internal.events;

public final class ThrowableSuppressorCompat {

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception ignored) {
            // Best effort: any reflection failure is ignored.
        }
    }
}
