/*
 * Factory that, on each a() call, reads its two providers and builds a new j_2 from them, so every
 * j_2 fills its own request builder. Instances come only from the static a(...), since the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.jo.be_2;

public final class i_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {

    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;

    private final com.google.android.libraries.navigation.internal.ajg.a_2<be_2> b;

    private i_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorsProvider) {
        a = channelProvider;
        b = executorsProvider;
    }

    private static j_2 a(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channel,
            be_2 executors) {
        return new j_2(channel, executors);
    }

    public static i_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorsProvider) {
        return new i_2(channelProvider, executorsProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final j_2 b() {
        // The channel provider is passed through aih.d_2.a rather than called here, while the
        // executors provider b is read at once.
        return a(com.google.android.libraries.navigation.internal.aih.d_2.a(a), b.a());
    }
}
