/*
 * Holds either a route with status OKAY or a non-OKAY status with no route; the status-only
 * constructor rejects OKAY through av_2.b. For failure results, getRoute hands null to av_2.a.
 */
package com.google.android.libraries.navigation.internal.uu;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.actions.ba_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;

public final class RerouteResult {
  public final ba_2.h.a_2 status;
  private final ap_2 route;

  public RerouteResult(ap_2 route) {
    this.route = route;
    this.status = ba_2.h.a_2.OKAY;
  }

  public RerouteResult(ba_2.h.a_2 status) {
    av_2.b(status != ba_2.h.a_2.OKAY);
    this.route = null;
    this.status = status;
  }

  public final ap_2 getRoute() {
    return av_2.a(this.route);
  }
}
