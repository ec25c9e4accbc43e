/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and does nothing if the lookup or the call throws any Exception.
 */
package com.google.android.libraries.navigation.internal.events;

public final class ThrowableSuppressor {

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception ignored) {
            // Best effort: any reflection failure is ignored.
        }
    }
}
