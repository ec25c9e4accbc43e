/*
 * cc_2 whose a() calls the owner's n() on every invocation and returns that result.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.cc_2;

final class fu_2 implements cc_2 {

    private final fh_2 a;

    fu_2(fh_2 owner) {
        this.a = owner;
    }

    @Override
    public final Object a() {
        return a.n();
    }
}
