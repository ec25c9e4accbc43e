/*
 * Supplies the rf.y_2 that a pg.a_2 returns from ac(), passed through k_2.b; a() reads the
 * provider on each call and keeps nothing.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class z_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pg.a_2> a;

    private z_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pg.a_2> serviceProvider) {
        this.a = serviceProvider;
    }

    /**
     * Only way to create an instance, as the constructor is private.
     */
    public static z_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pg.a_2> serviceProvider) {
        return new z_2(serviceProvider);
    }

    /**
     * Calls ac() directly on the argument, so a null service throws NullPointerException before
     * k_2.b is reached.
     */
    public static com.google.android.libraries.navigation.internal.rf.y_2 a(com.google.android.libraries.navigation.internal.pg.a_2 service) {
        return k_2.b(service.ac());
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.rf.y_2 b() {
        return a(this.a.a());
    }
}
