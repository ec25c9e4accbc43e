package com.google.android.libraries.geo.navcore.guider.jni;

/**
 * Simple common functions on Throwable.
 */
public final class ThrowableUtil {
    /**
     * Add the given Throwable to another one as suppressed, looking up {@code addSuppressed}
     * reflectively.
     *
     * @param toThrow    the Throwable to add as suppressed
     * @param suppressed The new suppressed Throwable
     */
    public static void attachSuppressed(Throwable toThrow, Throwable suppressed) {
        try {
            // The method is found at run time, so on a runtime without addSuppressed the call does
            // nothing instead of failing.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(toThrow, suppressed);
        } catch (Exception e) {
            // Failures are ignored.
        }
    }
}
