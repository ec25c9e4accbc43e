/*
 * Factory whose a() reads a clock and a je.d_2 config from two stored providers and returns a new
 * i_2 built from them, as Object for aih.g_2.
 */
package com.google.android.libraries.navigation.internal.iu;

/** Creates {@link i_2} instances. */
public final class l_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> a;

    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> b;

    private l_2(
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> configSupplier) {
        this.a = clockSupplier;
        this.b = configSupplier;
    }

    public static l_2 a(
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> configSupplier) {
        return new l_2(clockSupplier, configSupplier);
    }

    /**
     * Reads the clock first and the config second, matching the i_2 constructor's parameter order.
     * Each call returns a new i_2, so no state is shared between results.
     */
    private i_2 b() {
        return a(this.a.a(), this.b.a());
    }

    @Override
    public Object a() {
        return b();
    }

    private static i_2 a(com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.je.d_2 config) {
        return new i_2(clock, config);
    }
}
