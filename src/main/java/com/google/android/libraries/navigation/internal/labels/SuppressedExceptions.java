package com.google.android.libraries.navigation.internal.labels;

import java.lang.reflect.Method;

/**
 * Safe access sites to java.lang.Throwable#addSuppressed.
 */
public final class SuppressedExceptions {

    /**
     * Attempts to add "suppressed" to thrown, but does not throw any exception if suppressed could not
     * be added.
     */
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        try {
            // With the reflective lookup, a runtime without addSuppressed throws
            // NoSuchMethodException, which is caught below; Errors still propagate.
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(thrown, suppressed);
        } catch (Exception e) {
            // Do nothing.
        }
    }

}
