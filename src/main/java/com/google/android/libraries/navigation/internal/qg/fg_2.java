/*
 * Records secondary as suppressed on primary. If the reflective lookup or call throws, the failure
 * is swallowed and primary is left as it was.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class fg_2 {

    public static void a(Throwable primary, Throwable secondary) {
        // Calls Throwable.addSuppressed reflectively.
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, secondary);
        } catch (Exception ignored) {
            // no-op
        }
    }
}
