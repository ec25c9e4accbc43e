/*
 * Builder that the API descriptor in b_2 uses to create a telemetry service connection. It
 * receives the client options as an untyped Object and turns them into an f.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.i_2;
import com.google.android.libraries.navigation.internal.mq.ag_2;
import com.google.android.libraries.navigation.internal.mq.bl_2;
import com.google.android.libraries.navigation.internal.model.bx_2;
import com.google.android.libraries.navigation.internal.model.r_2;

final class d_2
        extends com.google.android.libraries.navigation.internal.mp.a_2 {
  @Override
  public final i_2 a(Context context, Looper looper,
                     r_2 clientSettings, Object obj,
                     ag_2 connectionCallbacks,
                     bl_2 connectionFailedListener) {
    // The options are cast to bx_2, so any other options type causes a ClassCastException at this
    // point.
    return a(context, looper, clientSettings, (bx_2) obj,
            connectionCallbacks, connectionFailedListener);
  }

  private static f a(Context context, Looper looper,
                     r_2 clientSettings, bx_2 telemetryOptions,
                     ag_2 connectionCallbacks, bl_2 connectionFailedListener) {
    return new f(context, looper, clientSettings, telemetryOptions,
            connectionCallbacks, connectionFailedListener);
  }
}
