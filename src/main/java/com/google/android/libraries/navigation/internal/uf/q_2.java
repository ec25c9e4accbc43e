/*
 * Exposes a no-argument a() that looks up one value from each of three stored providers, of
 * ob.a_2, hl.b_2 and je.d_2, and then returns null. The private constructor leaves the static
 * factory a as the only way to build an instance.
 */
package com.google.android.libraries.navigation.internal.uf;

public final class q_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> c;

    private q_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> state,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> holder,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> data) {
        this.a = state;
        this.b = holder;
        this.c = data;
    }

    /**
     * Stores the three providers as given; none of them is asked for a value until a() runs.
     */
    public static q_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> state,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> holder,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> data) {
        return new q_2(state, holder, data);
    }

    @Override
    public final Object a() {
        // Each lookup runs once per call, in the order a, b, c. Any effect a provider has on
        // lookup therefore still happens, even though the values are dropped.
        this.a.a();
        this.b.a();
        this.c.a();
        // The dependencies are resolved, but this binding supplies no instance.
        return null;
    }
}
