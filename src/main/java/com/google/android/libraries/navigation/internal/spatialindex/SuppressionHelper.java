package com.google.android.libraries.navigation.internal.spatialindex;

public final class SuppressionHelper {
    /**
     * Attaches suppressed to throwable through reflection; any failure to find or invoke the
     * method is swallowed, so the call never throws.
     */
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class
                    .getDeclaredMethod("addSuppressed", Throwable.class)
                    .invoke(throwable, suppressed);
        } catch (Exception ignored) {
            // Suppression is skipped where the method cannot be invoked.
        }
    }
}
