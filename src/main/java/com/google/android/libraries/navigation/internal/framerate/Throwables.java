/*
 * Attaches a suppressed throwable by invoking Throwable.addSuppressed reflectively, and silently
 * does nothing if the lookup or the call fails.
 */
package com.google.android.libraries.navigation.internal.framerate;

public final class Throwables {
    public static void addSuppressed(Throwable mainThrowable, Throwable suppressedThrowable) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(mainThrowable, suppressedThrowable);
        } catch (Exception e) {
        }
    }
}
