/*
 * Attaches one throwable to another as suppressed through reflection, and does nothing if the
 * lookup or call fails.
 */
package com.google.android.libraries.navigation.internal.startup2;

public final class ThrowableHelper {
    public static void addSuppressedException(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }
}
