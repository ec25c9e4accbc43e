/*
 * A factory whose a() asks the stored provider for a value and returns k_2.b applied to that
 * value's y() result. The provider is read again on each call rather than once.
 */
package com.google.android.libraries.navigation.internal.ic;

import com.google.android.libraries.navigation.internal.messages6.au_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class u_2 implements g_2 {
    private final a_2<h> a;

    private u_2(a_2<h> provider2) {
        this.a = provider2;
    }

    /**
     * The constructor is private, so this is the only way to build an instance.
     */
    public static u_2 a(a_2<h> provider2) {
        return new u_2(provider2);
    }

    private static au_2 a(h navState) {
        return k_2.b(navState.y());
    }

    @Override
    public final Object a() {
        return b();
    }

    private final au_2 b() {
        return a(this.a.a());
    }
}
