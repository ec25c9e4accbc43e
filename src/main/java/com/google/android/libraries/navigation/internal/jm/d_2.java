package com.google.android.libraries.navigation.internal.jm;

public final class d_2 {
    public static void a(Throwable target, Throwable suppressed) {
        try {
            // addSuppressed is looked up by reflection, so a missing method or a failed call is
            // swallowed instead of thrown.
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(target, new Object[]{suppressed});
        } catch (Exception e) {
            // addSuppressed is not available; the suppressed throwable is dropped.
        }
    }
}
