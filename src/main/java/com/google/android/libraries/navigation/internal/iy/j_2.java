/*
 * Sends requests typed as aic.r_2 over the channel that i_2's provider supplies, using the options
 * object built once from i_2's configuration. The two public a() methods cast the request and hand
 * it to private overloads. The feature-based path turns a bg_2 into an executor and then joins the
 * executor-based path.
 */
package com.google.android.libraries.navigation.internal.iy;

final class j_2 implements h {
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
    private final com.google.android.libraries.navigation.internal.jo.be_2 b;
    private final com.google.android.libraries.navigation.internal.im.b_2 c;

    j_2(i_2 rpcChannel) {
        this.a = rpcChannel.a;
        this.b = rpcChannel.b;
        // c.a() runs once per stub, and its result is reused for every request this stub sends.
        this.c = rpcChannel.c.a();
    }

    /**
     * Maps a bg_2 to an executor through b.b(feature), after refusing the CURRENT value.
     */
    @Deprecated
    private final com.google.android.libraries.navigation.internal.il.c_2 a(com.google.android.libraries.navigation.internal.aic.r_2 request, com.google.android.libraries.navigation.internal.il.f<com.google.android.libraries.navigation.internal.aic.r_2, com.google.android.libraries.navigation.internal.aic.s_2> callback, com.google.android.libraries.navigation.internal.jo.bg_2 feature) {
        com.google.android.libraries.navigation.internal.jo.bg_2 current = com.google.android.libraries.navigation.internal.jo.bg_2.CURRENT;
        boolean allowed = true;
        // The av_2.a check below gets false only when feature equals CURRENT.
        if (current.equals(feature)) {
            allowed = false;
        }
        com.google.android.libraries.navigation.internal.aak.av_2.a(allowed, "Cannot execute RpcCallback on Threads.CURRENT");
        // With no callback, no executor is looked up and null is passed on.
        return a(request, callback, callback == null ? null : this.b.b(feature));
    }

    private final com.google.android.libraries.navigation.internal.il.c_2 a(com.google.android.libraries.navigation.internal.aic.r_2 request, com.google.android.libraries.navigation.internal.il.f<com.google.android.libraries.navigation.internal.aic.r_2, com.google.android.libraries.navigation.internal.aic.s_2> callback, java.util.concurrent.Executor executor) {
        // The channel provider is asked for a channel on every send, and that channel receives the
        // request, the stored options, the callback and the executor.
        return this.a.a().a(request, this.c, callback, executor);
    }

    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, com.google.android.libraries.navigation.internal.jo.bg_2 feature) {
        // The Object request is cast to r_2, so a request of any other type fails here with
        // ClassCastException.
        return a((com.google.android.libraries.navigation.internal.aic.r_2) request, callback, feature);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object request, com.google.android.libraries.navigation.internal.il.f callback, java.util.concurrent.Executor executor) {
        // Same cast as the feature-based overload, but the caller chooses the executor directly.
        return a((com.google.android.libraries.navigation.internal.aic.r_2) request, callback, executor);
    }
}
