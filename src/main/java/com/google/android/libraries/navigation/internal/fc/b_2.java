package com.google.android.libraries.navigation.internal.fc;

/** Adds suppressed exceptions through reflection. */
public final class b_2 {
    /**
     * Adds {@code suppressed} to {@code t}, ignoring any failure.
     */
    public static void a(Throwable t, Throwable suppressed) {
        try {
            // Looked up by reflection; any failure, including a missing method, is swallowed.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
        } catch (Exception ignored) {
        }
    }
}
