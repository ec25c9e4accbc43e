/*
 * Attaches t2 to t as a suppressed exception by calling addSuppressed through reflection; any
 * failure of that lookup or call is swallowed and nothing happens.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

public final class ThrowableUtil
{
    public static void addSuppressed(final Throwable t, final Throwable t2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, t2);
        }
        catch (Exception ex) {}
    }
}
