package com.google.android.libraries.navigation.internal.mapenvironment;

/**
 * Adds a suppressed exception by reflection, so this call compiles and runs where Throwable has no
 * addSuppressed method.
 */
public final class SuppressedExceptions {
    public static void addSuppressed(Throwable body0, Throwable body1) {
        try {
            // Any failure, whether lookup, access or invocation, is swallowed, so a null argument
            // or a missing method never propagates from here.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(body0, body1);
        } catch (Exception ignored) {
            // addSuppressed is not available on this platform; the suppressed exception is dropped.
        }
    }
}
