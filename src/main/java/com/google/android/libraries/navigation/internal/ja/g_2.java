/*
 * Sends an ic_2 request through a channel taken from a provider, using a request configuration
 * read once from a j_2. Callers pass either an executor or a bg_2 thread. The thread form is
 * turned into an executor through be_2, and both forms end in the same channel call.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.messages2.ic_2;
import com.google.android.libraries.navigation.internal.messages2.id;
import com.google.android.libraries.navigation.internal.jo.be_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

import java.util.concurrent.Executor;

final class g_2 implements h {
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
    private final be_2 b;
    /**
     * Built once at construction from the j_2's builder and reused for every request.
     */
    private final com.google.android.libraries.navigation.internal.im.b_2 c;

    g_2(j_2 provider) {
        a = provider.a;
        b = provider.b;
        c = provider.c.a();
    }

    /**
     * Thread CURRENT is refused by the av_2.a check before any executor is looked up.
     */
    @Deprecated
    private final com.google.android.libraries.navigation.internal.il.c_2 a(ic_2 request,
            com.google.android.libraries.navigation.internal.il.f<ic_2, id> callback, bg_2 thread) {
        av_2.a(!bg_2.CURRENT.equals(thread), "Cannot execute RpcCallback on Threads.CURRENT");
        // Without a callback there is nothing to run, so no executor is needed.
        return a(request, callback, callback == null ? null : b.b(thread));
    }

    private final com.google.android.libraries.navigation.internal.il.c_2 a(ic_2 request,
            com.google.android.libraries.navigation.internal.il.f<ic_2, id> callback, Executor executor) {
        // The channel is fetched from provider a on every call, not cached in a field.
        return a.a().a(request, c, callback, executor);
    }

    /**
     * The untyped overrides cast obj to ic_2, so any other argument type fails with a
     * ClassCastException.
     */
    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object obj,
            com.google.android.libraries.navigation.internal.il.f rpcCallback, bg_2 thread) {
        return a((ic_2) obj, rpcCallback, thread);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.il.c_2 a(Object obj,
            com.google.android.libraries.navigation.internal.il.f rpcCallback, Executor executor) {
        return a((ic_2) obj, rpcCallback, executor);
    }
}
