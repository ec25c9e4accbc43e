/*
 * Attaches a suppressed throwable by calling Throwable.addSuppressed through reflection,
 * swallowing any exception from the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.directions2;

public final class ThrowableUtil {
    public static void addSuppressed(Throwable original, Throwable suppressed) {
        try {
            // On a runtime without addSuppressed the lookup fails, and the suppressed throwable is
            // dropped while the original propagates unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(original, new Object[]{suppressed});
        } catch (Exception e) {
        }
    }
}
