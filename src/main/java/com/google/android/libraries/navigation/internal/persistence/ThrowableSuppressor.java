/*
 * Attaches a secondary throwable as suppressed through reflection. Any failure to look up or
 * invoke the method is swallowed, which leaves the primary throwable as it was.
 */
package com.google.android.libraries.navigation.internal.persistence;

public final class ThrowableSuppressor {
    public static void addSuppressed(Throwable throwable, Throwable throwable2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(throwable, new Object[]{throwable2});
        } catch (Exception ignored) {}
    }
}
