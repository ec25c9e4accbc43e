/*
 * Provides the main scheduled executor by reading the config and interceptors on each a() call,
 * passing them to be_2.a and then through k_2.b. When the config has no override, each call builds
 * and returns a distinct new thread pool.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class bi_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.oe.a_2> b;

    private bi_2(com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> configSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.oe.a_2> interceptorSupplier) {
        this.a = configSupplier;
        this.b = interceptorSupplier;
    }

    public static bi_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> configSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.oe.a_2> interceptorSupplier) {
        return new bi_2(configSupplier, interceptorSupplier);
    }

    private static com.google.android.libraries.navigation.internal.abn.bf_2 a(bh_2 config,
            com.google.android.libraries.navigation.internal.oe.a_2 interceptors) {
        return k_2.b(be_2.a(config, interceptors));
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * Both suppliers are read at call time, the config first and then the interceptors.
     */
    private final com.google.android.libraries.navigation.internal.abn.bf_2 b() {
        return a(this.a.a(), this.b.a());
    }
}
