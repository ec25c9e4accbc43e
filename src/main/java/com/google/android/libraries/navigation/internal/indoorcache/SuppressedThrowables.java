/*
 * Attaches a suppressed throwable to a primary one by calling Throwable.addSuppressed through
 * reflection, silently ignoring any exception from the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

public final class SuppressedThrowables {
    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }
}
