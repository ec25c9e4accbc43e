/*
 * Adds a suppressed throwable to a primary one through reflection on Throwable.addSuppressed,
 * swallowing any exception from the lookup or the invocation.
 */
package com.google.android.libraries.navigation.internal.stroke;

public final class Throwables {
    public static void addSuppressedSafely(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }
}
