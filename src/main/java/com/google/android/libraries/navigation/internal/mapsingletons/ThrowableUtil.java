/*
 * Attaches a suppressed exception by looking up Throwable.addSuppressed through reflection on each
 * call. Any Exception from the lookup or invocation is ignored, leaving throwable unchanged.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(throwable, suppressed);
        } catch (Exception ignored) {
            // No action is taken.
        }
    }
}
