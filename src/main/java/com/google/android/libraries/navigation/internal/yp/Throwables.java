/*
 * Attaches one throwable to another as suppressed by calling addSuppressed through reflection. Any
 * failure there is swallowed, so callers can still rethrow the primary throwable unchanged.
 */
package com.google.android.libraries.navigation.internal.yp;

import java.lang.reflect.Method;

public final class Throwables {
    public static void addSuppressedQuietly(Throwable primary, Throwable additional) {
        try {
            Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            m.invoke(primary, additional);
        } catch (Exception e) {
            // Best effort; failures are ignored.
        }
    }
}
