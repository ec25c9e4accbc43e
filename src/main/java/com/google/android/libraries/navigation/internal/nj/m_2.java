/*
 * Activity recognition client built on the mp.m_2 base. Both request paths wrap their remote work
 * in a lambda, attach a numeric tag through a ce_2 builder, and submit it through the base class's
 * a(int, ...). The lambda receives the b_2 client and a result holder when it runs, not when the
 * public method is called, so it captures the arguments it needs.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.libraries.navigation.internal.api.p_2;
import com.google.android.libraries.navigation.internal.mq.bw_2;
import com.google.android.libraries.navigation.internal.mq.cd_2;
import com.google.android.libraries.navigation.internal.mq.ce_2;
import com.google.android.libraries.navigation.internal.nv.o_2;

/**
 * API wrapper for Activity Recognition API. The APIs are mostly a relay of calls to client
 * implementation.
 */
public final class m_2
        extends com.google.android.libraries.navigation.internal.mp.m_2<com.google.android.libraries.navigation.internal.mp.g_2>
        implements com.google.android.libraries.navigation.internal.ni.c_2 {
    /**
     * Key typed to b_2, the client type r_2 builds; it is bundled into the descriptor a below.
     */
    private static final com.google.android.libraries.navigation.internal.mp.l_2<b_2> i =
            new com.google.android.libraries.navigation.internal.mp.l_2<>();

    public static final com.google.android.libraries.navigation.internal.mp.b_2<com.google.android.libraries.navigation.internal.mp.g_2> a =
            new com.google.android.libraries.navigation.internal.mp.b_2<>(
                    "ActivityRecognition.API",
                    new r_2(),
                    i);

    @Override
    public final o_2<Void> a(PendingIntent callbackIntent) {
        cd_2 request = ce_2.a();
        // Completes the holder with null right after impl.a returns; if impl.a throws, the holder
        // is not completed here.
        request.a = (bw_2<b_2, com.google.android.libraries.navigation.internal.nv.t_2>) (impl, resultHolder) -> {
            impl.a(callbackIntent);
            resultHolder.a(null);
        };
        request.d = 2402;
        return super.a(1, request.a());
    }

    @Override
    public final o_2<Void> a(long detectionIntervalMillis, PendingIntent callbackIntent) {
        // Builds an ni.b_2 through the e_2 builder with only the interval set, then shares the
        // private path.
        com.google.android.libraries.navigation.internal.ni.b_2 activityRequest =
                new com.google.android.libraries.navigation.internal.ni.e_2().a(detectionIntervalMillis).a();
        return a(activityRequest, callbackIntent);
    }

    private final o_2<Void> a(com.google.android.libraries.navigation.internal.ni.b_2 activityRequest, PendingIntent callbackIntent) {
        // Writes the base class's field c into the request that was passed in, so the caller's
        // object is changed before it is sent.
        activityRequest.i = c;
        cd_2 request = ce_2.a();
        // Completion is left to q_2, which forwards the status it is given into the holder, unlike
        // the intent-only path that completes at once.
        request.a = (bw_2<b_2, com.google.android.libraries.navigation.internal.nv.t_2>) (impl, resultHolder) -> impl.a(
                activityRequest,
                callbackIntent,
                new q_2(resultHolder));
        request.d = 2401;
        return super.a(1, request.a());
    }

    public m_2(Context context) {
        super(context, a, com.google.android.libraries.navigation.internal.mp.f.a, p_2.a);
    }
}
