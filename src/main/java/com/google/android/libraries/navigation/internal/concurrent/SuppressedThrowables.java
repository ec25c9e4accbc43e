/*
 * Calls Throwable.addSuppressed through reflection. Any exception from the lookup or the call is
 * caught and ignored, and thrown is then left unchanged.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import java.lang.reflect.Method;

public final class SuppressedThrowables {
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        try {
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(thrown, suppressed);
        } catch (Exception e) {

        }
    }
}
