/*
 * Attaches a suppressed exception through reflection and does nothing if the lookup or the call
 * fails.
 */
package com.google.android.libraries.navigation.internal.ux;

public final class ThrowableUtils 
{
    public static void addSuppressed(Throwable mainError, Throwable suppressedError) 
    {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(mainError, suppressedError);
        } catch (Exception e) {
        }
    }
}
