/*
 * Provides the Executor for an injection graph. Each a() call reads the current config and permit,
 * then lets be_2.a choose between the deferred executor and the main scheduled one. The two
 * executor suppliers are handed over unevaluated, so only the one be_2.a selects is asked for a
 * value. The chosen executor goes through k_2.b before it is returned.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

import java.util.concurrent.Executor;

public final class bf_2 implements g_2 {
    /**
     * Supplier of the deferred executor, used only when config.d() is true and the permit's c() is
     * false.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<ag_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> b;
    /**
     * The config and permit suppliers are read afresh on every a() call, not at construction.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> d;

    private bf_2(com.google.android.libraries.navigation.internal.ajg.a_2<ag_2> threadPoolSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> configSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> permitSupplier) {
        this.a = threadPoolSupplier;
        this.b = executorSupplier;
        this.c = configSupplier;
        this.d = permitSupplier;
    }

    public static bf_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<ag_2> threadPoolSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<bh_2> configSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> permitSupplier) {
        return new bf_2(threadPoolSupplier, executorSupplier, configSupplier, permitSupplier);
    }

    /**
     * Nothing is memoised here, so repeated calls repeat the selection and ask the chosen supplier
     * again each time.
     */
    @Override
    public final Object a() {
        return b();
    }

    private static Executor a(com.google.android.libraries.navigation.internal.ajg.a_2<ag_2> threadPoolSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> executorSupplier,
            bh_2 config, com.google.android.libraries.navigation.internal.aak.as_2<Object> permit) {
        return k_2.b(be_2.a(threadPoolSupplier, executorSupplier, config, permit));
    }

    private final Executor b() {
        return a(this.a, this.b, this.c.a(), this.d.a());
    }
}
