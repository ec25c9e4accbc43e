/*
 * Attaches one throwable to another as suppressed by looking up Throwable.addSuppressed
 * reflectively. Any exception from the lookup or the call is swallowed, and target is then left as
 * it was.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.lang.reflect.Method;

public final class ThrowableHelper2 {
    public static void addSuppressedQuietly(Throwable target, Throwable suppressed) {
        try {
            Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            m.invoke(target, suppressed);
        } catch (Exception ignored) {

        }
    }
}
