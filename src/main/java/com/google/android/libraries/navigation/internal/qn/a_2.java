package com.google.android.libraries.navigation.internal.qn;

public final class a_2 {
    // Calls Throwable.addSuppressed reflectively; any reflection failure is ignored.
    public static void a(Throwable main, Throwable suppressed) {
        // Reflection keeps this callable where addSuppressed may not exist; catching Exception
        // swallows lookup, access and invocation failures alike.
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(main, suppressed);
        } catch (Exception e) {
        }
    }
}
