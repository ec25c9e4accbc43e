/*
 * Location services client on the mp.m_2 base. Request methods turn a callback or listener into a
 * bd_2 spec with bh_2, tied to a looper, which is the calling thread's when none is given. A
 * private overload then fills a bp_2 builder with a call that passes the spec and request to the
 * ah_2 client, a second object in field b, the spec, and a numeric tag, and submits it. The two
 * single-argument methods instead hand the base class a key made from the listener and its simple
 * interface name, then map the resulting task to null through u_2 or v_2.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.p_2;
import com.google.android.libraries.navigation.internal.mq.bd_2;
import com.google.android.libraries.navigation.internal.mq.bf_2;
import com.google.android.libraries.navigation.internal.mq.bh_2;
import com.google.android.libraries.navigation.internal.mq.bp_2;
import com.google.android.libraries.navigation.internal.mq.bs_2;
import com.google.android.libraries.navigation.internal.mq.bw_2;
import com.google.android.libraries.navigation.internal.model.bl_2;
import com.google.android.libraries.navigation.internal.nv.o_2;

/** Location services API client. */
public final class s_2
        extends com.google.android.libraries.navigation.internal.mp.m_2<com.google.android.libraries.navigation.internal.mp.g_2>
        implements com.google.android.libraries.navigation.internal.ni.s_2 {

    /**
     * Key typed to ah_2, wrapped into the descriptor a together with an aa_2 builder.
     */
    private static final com.google.android.libraries.navigation.internal.mp.l_2<ah_2> i =
            new com.google.android.libraries.navigation.internal.mp.l_2<>();
    public static final com.google.android.libraries.navigation.internal.mp.b_2<com.google.android.libraries.navigation.internal.mp.g_2> a =
            new com.google.android.libraries.navigation.internal.mp.b_2<>(
                    "LocationServices.API", new aa_2(), i);

    @Override
    protected final String b(Context context) {
        return aw_2.a(context);
    }

    @Override
    public final o_2<Void> a(com.google.android.libraries.navigation.internal.ni.l_2 callback) {
        return a(
                        bh_2.a(callback, com.google.android.libraries.navigation.internal.ni.l_2.class.getSimpleName()), 2440)
                .a(Runnable::run, u_2.a);
    }

    @Override
    public final o_2<Void> a(com.google.android.libraries.navigation.internal.ni.ae listener) {
        return a(
                        bh_2.a(listener, com.google.android.libraries.navigation.internal.ni.ae.class.getSimpleName()), 2418)
                .a(Runnable::run, v_2.a);
    }

    private o_2<Void> a(final com.google.android.libraries.navigation.internal.ni.o_2 request,
            bd_2<com.google.android.libraries.navigation.internal.ni.l_2> listenerSpec) {
        // Runs only when the base class executes it, handing the spec, request and result holder
        // to the ah_2 client.
        bw_2 call = (bw_2<ah_2, com.google.android.libraries.navigation.internal.nv.t_2>) (impl, resultHolder) ->
                impl.a(listenerSpec, request, resultHolder);
        // Reads the spec's key at run time and makes no call at all when that key is null.
        bw_2 remoteCall2 = (bw_2<ah_2, com.google.android.libraries.navigation.internal.nv.t_2>) (impl, resultHolder) -> {
            bf_2<com.google.android.libraries.navigation.internal.ni.l_2> key = listenerSpec.a;
            if (key != null) {
                impl.a(key, resultHolder);
            }
        };
        bs_2 builder = bp_2.a();
        builder.a = call;
        builder.b = remoteCall2;
        // The spec is stored beside both calls, with 2434 as the numeric tag.
        builder.c = listenerSpec;
        builder.f = 2434;
        return a(builder.a());
    }

    @Override
    public final o_2<Void> a(com.google.android.libraries.navigation.internal.ni.o_2 request,
            com.google.android.libraries.navigation.internal.ni.l_2 callback, Looper looper) {
        if (looper == null) {
            // Looper.myLooper() is null on a thread that has not prepared a looper; that is the
            // case the next call receives along with its message.
            looper = Looper.myLooper();
            bl_2.a(looper, "invalid null looper");
        }
        bd_2<com.google.android.libraries.navigation.internal.ni.l_2> listenerSpec =
                bh_2.a(callback, looper, com.google.android.libraries.navigation.internal.ni.l_2.class.getSimpleName());
        return a(request, listenerSpec);
    }

    private o_2<Void> a(final com.google.android.libraries.navigation.internal.ni.ad_2 locationRequest,
            final bd_2<com.google.android.libraries.navigation.internal.ni.ae> listenerSpec) {
        // One ac_2 built over this client, the spec and ah_2::a is both captured by the call and
        // stored in field b, rather than a separate lambda as in the other overload.
        ac_2 listenerRegistration =
                new ac_2<>(this,
                        listenerSpec,
                        ah_2::a);
        bw_2 call = (bw_2<ah_2, com.google.android.libraries.navigation.internal.nv.t_2>) (impl, resultHolder) ->
                impl.a(listenerRegistration, locationRequest, resultHolder);
        bs_2 builder = bp_2.a();
        builder.a = call;
        builder.b = listenerRegistration;
        builder.c = listenerSpec;
        builder.f = 2436;
        return a(builder.a());
    }

    @Override
    public final o_2<Void> a(com.google.android.libraries.navigation.internal.ni.ad_2 locationRequest,
            com.google.android.libraries.navigation.internal.ni.ae listener, Looper looper) {
        if (looper == null) {
            // Same fallback to the calling thread's looper as the other public request method.
            looper = Looper.myLooper();
            bl_2.a(looper, "invalid null looper");
        }

        bd_2<com.google.android.libraries.navigation.internal.ni.ae> listenerSpec =
                bh_2.a(listener, looper, com.google.android.libraries.navigation.internal.ni.ae.class.getSimpleName());
        return a(locationRequest, listenerSpec);
    }

    public s_2(Context context) {
        super(context, a, com.google.android.libraries.navigation.internal.mp.f.a, p_2.a);
    }

    /**
     * Both helpers return null as Void: u_2 calls a() and v_2 calls b() from their mapping
     * methods.
     */
    static Void a() throws Exception {
        return null;
    }

    static Void b() throws Exception {
        return null;
    }
}
