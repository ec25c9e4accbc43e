/*
 * Marks one throwable as suppressed by another. Throwable.addSuppressed is looked up through
 * reflection on every call.
 */
package com.google.android.libraries.navigation.internal.location2;

import java.lang.reflect.Method;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable thisThrow, Throwable otherThrow) {
        // Invoked reflectively; any failure is ignored.
        try {

            // The method lookup is repeated on each call, since nothing is cached.
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(thisThrow, otherThrow);
        } catch (Exception e) {
        }
    }

}
