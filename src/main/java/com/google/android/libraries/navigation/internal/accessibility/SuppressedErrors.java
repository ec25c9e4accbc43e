/*
 * Attaches the second throwable to the first through a reflective addSuppressed call; any
 * reflection failure is ignored, leaving the first unchanged.
 */
package com.google.android.libraries.navigation.internal.accessibility;

public final class SuppressedErrors {
    public static void suppress(Throwable thrownException, Throwable suppressedException) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(thrownException, suppressedException);
        } catch (Exception e) {
        }
    }
}
