/*
 * Adds exception as suppressed on target through a reflective addSuppressed call, and ignores any
 * failure, including a missing method.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class ThrowableUtil {

    public static void addSuppressedException(Throwable target, Throwable exception) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target,
                    exception);
        } catch (Exception unused) {
        }
    }
}
