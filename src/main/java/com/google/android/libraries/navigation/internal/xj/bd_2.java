/*
 * Attaches a completion callback to futures and runs it on ab_2.INSTANCE; b first transforms the
 * future through abn.g_2.a with bc_2.a and then attaches the same callback to the transformed
 * future.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aao.g_2;

import java.util.concurrent.CancellationException;

public final class bd_2 {
    public static final g_2 a = g_2.a("com/google/android/libraries/navigation/internal/xj/bd");

    /**
     * Registers the shared a_2 callback on the future through ap_2.a, with ab_2.INSTANCE as the
     * executor.
     */
    public static void a(com.google.android.libraries.navigation.internal.abn.bb_2<Void> future) {
        com.google.android.libraries.navigation.internal.abn.ap_2.a(future, a_2.a,
                com.google.android.libraries.navigation.internal.abn.ab_2.INSTANCE);
    }

    public static void b(com.google.android.libraries.navigation.internal.abn.bb_2<?> future) {
        a(com.google.android.libraries.navigation.internal.abn.g_2.a(future, bc_2.a,
                com.google.android.libraries.navigation.internal.abn.ab_2.INSTANCE));
    }

    /**
     * Stateless singleton callback passed to ap_2.a; its success method ignores the result.
     */
    static final class a_2 implements com.google.android.libraries.navigation.internal.abn.aq_2 {
        public static final a_2 a = new a_2();

        private a_2() {
        }

        @Override
        public final void a(Object result) {
        }

        @Override
        public final void a(Throwable throwable) {
            boolean cancelled = throwable instanceof CancellationException;
        }
    }
}
