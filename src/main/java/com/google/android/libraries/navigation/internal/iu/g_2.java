/*
 * Factory whose a() returns a new h holding the event bus provider itself, not a bus taken from
 * it, so h fetches the bus only when it creates an e_2.
 */
package com.google.android.libraries.navigation.internal.iu;

/** Creates the {@link h} factory. */
public final class g_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> a;

    private g_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> supplier) {
        this.a = supplier;
    }

    public static g_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> supplier) {
        return new g_2(supplier);
    }

    @Override
    public Object a() {
        // Passes the provider unchanged; h checks it for null in its constructor.
        return b(a);
    }

    private static h b(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> supplier) {
        return new h(supplier);
    }
}
