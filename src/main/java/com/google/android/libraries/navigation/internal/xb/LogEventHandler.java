/*
 * Routes a logging event to the transport registered under the event's m key. It serialises the n
 * payload with l() and sends it with a handler that ignores scheduling errors. Events whose key is
 * not in the map yield w_2.a(ae.b), and sent events yield w_2.a(ae.a).
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.ml.k_2;
import com.google.android.libraries.navigation.internal.ml.l_2;
import com.google.android.libraries.navigation.internal.api.ae;
import com.google.android.libraries.navigation.internal.api.u_2;
import com.google.android.libraries.navigation.internal.api.w_2;

/**
 * A {@link k_2} that forwards passed {@link l_2}s to the matching {@code az0.e_2}
 */
public final class LogEventHandler implements
k_2 {

  private final ef_2<String, az0.e_2<?>>
      serviceMap;

  LogEventHandler(ef_2<String, az0.e_2<?>> serviceMap) {
    this.serviceMap = serviceMap;
  }

  private boolean isSupported(l_2 event) {
    return serviceMap.containsKey(event.m);
  }

  @SuppressWarnings("unchecked")
  @Override
  public u_2<ae> a(l_2 event) {
    if (!isSupported(event)) {
      return w_2.a(ae.b);
    }

    az0.e_2 transport =
        serviceMap.get(event.m);
    cj_2 msg = event.n;
    // Only supported events reach this check, so an unregistered event with no payload still
    // returns ae.b instead of throwing.
    if (msg == null) {
      throw new IllegalArgumentException("LogEventBuilder must have a valid payload");
    }

    transport.b(az0.c_2.d(msg.l()), NoOpErrorHandler.NO_OP);
    return w_2.a(ae.a);
  }
}
