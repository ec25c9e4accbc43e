/*
 * Factory handed to the ActivityRecognition descriptor in m_2; its public a builds a b_2 from the
 * context, looper, settings and two callbacks.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.mq.bl_2;

final class r_2 extends com.google.android.libraries.navigation.internal.mp.a_2 {

    private static b_2 a(Context context,
            Looper looper,
            com.google.android.libraries.navigation.internal.mt.r_2 clientSettings,
            com.google.android.libraries.navigation.internal.mq.ag_2 connectionCallbacks,
            bl_2 connectionFailedListener) {
        return new b_2(
                context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.mp.i_2 a(Context context,
            Looper looper,
            com.google.android.libraries.navigation.internal.mt.r_2 clientSettings,
            Object options, // ignored
            com.google.android.libraries.navigation.internal.mq.ag_2 connectionCallbacks,
            bl_2 connectionFailedListener) {
        return a(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
