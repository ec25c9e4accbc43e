/*
 * Factory that builds a new i_2 on every a() call from a channel provider and an executor-set
 * provider.
 */
package com.google.android.libraries.navigation.internal.iy;

public final class l_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> b;

    private l_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorsProvider) {
        this.a = channelProvider;
        this.b = executorsProvider;
    }

    /**
     * Both arguments go straight into the i_2 constructor, which builds the whole default request
     * configuration.
     */
    private static i_2 a(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> dataProvider, com.google.android.libraries.navigation.internal.jo.be_2 threadSpecs) {
        return new i_2(dataProvider, threadSpecs);
    }

    public static l_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> executorsProvider) {
        return new l_2(channelProvider, executorsProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final i_2 b() {
        // The executor set is taken from its provider right away, but the channel provider is only
        // wrapped with aih.d_2.a and not called, so the channel is looked up later, inside j_2's
        // sends.
        return a(com.google.android.libraries.navigation.internal.aih.d_2.a(this.a), this.b.a());
    }
}
