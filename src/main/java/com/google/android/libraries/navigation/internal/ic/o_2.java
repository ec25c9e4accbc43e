/*
 * A factory whose a() asks the stored provider for a value and returns k_2.b applied to that
 * value's f() result. The public static a(h) overload does the same conversion for a value the
 * caller already has.
 */
package com.google.android.libraries.navigation.internal.ic;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class o_2 implements g_2 {
    private final a_2<h> a;

    private o_2(a_2<h> provider2) {
        this.a = provider2;
    }

    /**
     * The constructor is private, so this static method is the only way to build an instance.
     */
    public static o_2 a(a_2<h> provider2) {
        return new o_2(provider2);
    }

    public static com.google.android.libraries.navigation.internal.aee.w_2 a(h navState) {
        return k_2.b(navState.f());
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.aee.w_2 b() {
        return a(this.a.a());
    }
}
