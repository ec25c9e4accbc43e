/*
 * API client that sends bt_2 telemetry requests through a service connection built by d_2. The
 * static block creates the l_2 key and the d_2 builder, then wraps them in the API descriptor that
 * the constructor hands to m_2. Each call to a queues a task that runs against the connected f.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.content.Context;

import com.google.android.libraries.navigation.internal.api.l_2;
import com.google.android.libraries.navigation.internal.api.m_2;
import com.google.android.libraries.navigation.internal.api.p_2;
import com.google.android.libraries.navigation.internal.mq.bw_2;
import com.google.android.libraries.navigation.internal.mq.cd_2;
import com.google.android.libraries.navigation.internal.mq.ce_2;
import com.google.android.libraries.navigation.internal.model.bt_2;
import com.google.android.libraries.navigation.internal.model.bx_2;
import com.google.android.libraries.navigation.internal.model.by_2;
import com.google.android.libraries.navigation.internal.nv.o_2;
import com.google.android.libraries.navigation.internal.nv.t_2;

/**
 * Telemetry client.
 */
public final class b_2 extends m_2<bx_2> implements by_2 {

  private static final com.google.android.libraries.navigation.internal.mp.a_2<f, bx_2> i;
  private static final com.google.android.libraries.navigation.internal.mp.b_2<bx_2> j;
  private static final l_2<f> a;

  static {
    // a and i must be assigned before j is built, because the descriptor's constructor receives
    // both of them.
    a = new l_2<f>();
    i = new d_2();
    j = new com.google.android.libraries.navigation.internal.mp.b_2<bx_2>("ClientTelemetry.API", i, a);
  }

  @Override
  public final o_2<Void> a(bt_2 telemetryRequest) {
    cd_2 newBuilder = ce_2.a();
    newBuilder.c = new com.google.android.libraries.navigation.internal.mo.c_2[]{com.google.android.libraries.navigation.internal.mn.a_2.a};
    newBuilder.b = false;
    newBuilder.a =
            (bw_2<f, t_2>) (telemetryServiceClient, taskSource) -> {
              telemetryServiceClient.p().a(telemetryRequest);
              taskSource.a(null);
            };
    // The built task and the mode value 2 go to m_2, which returns the pending result.
    return super.a(2, newBuilder.a());
  }

  public b_2(Context context, bx_2 telemetryOptions) {
    super(context, j, telemetryOptions, p_2.a);
  }
}
