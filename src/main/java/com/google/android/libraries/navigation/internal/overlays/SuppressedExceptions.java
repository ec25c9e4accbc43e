/*
 * Attaches one throwable as suppressed to another via reflection on Throwable, silently ignoring
 * any exception from the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.overlays;

public final class SuppressedExceptions {
    public static void addSuppressed(Throwable throwable, Throwable requester) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, requester);
        } catch (Exception ignored) {
        }
    }
}
