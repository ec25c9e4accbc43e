/*
 * Supplies a new j_2, built from the a field of the held n_2, each time a() is called; b() does
 * the construction.
 */
package com.google.android.libraries.navigation.internal.adi;

final class q_2 implements com.google.android.libraries.navigation.internal.ajg.a_2 {
    private final n_2 a;

    q_2(n_2 appComponentImpl) {
        this.a = appComponentImpl;
    }

    private final com.google.android.libraries.navigation.internal.qm.a_2 b() {
        return new j_2(this.a.a);
    }

    @Override
    public final Object a() {
        return b();
    }
}
