package com.google.android.libraries.navigation.internal.locationfeed;

import java.lang.reflect.Method;

public final class SuppressedExceptions {
    public static void addSuppressed(Throwable outer, Throwable inner) {
        try {
            // Looked up reflectively so this also runs where Throwable has no addSuppressed. In
            // that case outer is left unchanged.
            Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            m.invoke(outer, inner);

        }
        catch (Exception e) {
            // Failures to look up or invoke addSuppressed are ignored.
        }
    }
}
