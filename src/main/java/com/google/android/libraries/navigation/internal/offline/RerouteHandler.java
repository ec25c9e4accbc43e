/*
 * Schedules a reroute call on the offline backend and returns a future of the parsed directions
 * response. The task serializes the request, drive info, plan and previous directions, then passes
 * them with the index to the backend and parses the returned bytes. Null or unparsable bytes fail
 * with INTERNAL. A failure of the scheduler's c_2 type is replaced, on the scheduler's executor,
 * by the UNAVAILABLE "too busy" failure that BusyFallbackFunction produces.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.ago.a_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.messages6.cu_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.error.StatusException;

import xy0.k_2;

/** Serves reroute requests from the offline backend. */
public final class RerouteHandler implements com.google.android.libraries.navigation.internal.gg.a_2 {

  /** Scheduler the handler uses to run backend calls. */
  private final com.google.android.libraries.navigation.internal.wq.e_2 backend;

  /** Backend access provider. */
  private final cc_2<? extends k_2> backendProvider;

  public RerouteHandler(
      com.google.android.libraries.navigation.internal.wq.e_2 backend,
      cc_2<? extends k_2> backendProvider) {
    this.backend = backend;
    this.backendProvider = backendProvider;
  }

  @Override
  public bb_2<et_2.j_2> a(
      com.google.android.libraries.navigation.internal.aeo.a_2.a_3 request,
      cu_2 driveInfo,
      et_2.i_2 plan,
      et_2.j_2 directions,
      int index) {
    return com.google.android.libraries.navigation.internal.aad.a_2.a(
            backend.a(
                "getReroute",
                () -> {
                  byte[] data =
                      backendProvider
                          .a()
                          .b(
                              request.m(),
                              driveInfo.m(),
                              plan.m(),
                              directions.m(),
                              index);
                  // Failures here use StatusException with INTERNAL, not the OfflineException used
                  // by OfflineSearchService.
                  if (data == null) {
                    throw new StatusException(a_2.INTERNAL, "null response from backend");
                  }
                  try {
                    return (et_2.j_2) ap_2.a(
                        et_2.j_2.a, data, ae.a());
                  } catch (bj_2 e) {
                    // The parse error is kept as the cause, and its toString() becomes the status
                    // label.
                    throw new StatusException(a_2.INTERNAL, e);
                  }
                }))
        .a(
            com.google.android.libraries.navigation.internal.wq.e_2.c_2.class,
            BusyFallbackFunction.instance,
            backend.a);
  }

  /** Always fails with UNAVAILABLE. */
  static bb_2 tooBusy() throws Exception {
    // Never returns normally, so any failure routed to this fallback always ends in this
    // exception.
    throw new StatusException(a_2.UNAVAILABLE, "too busy");
  }
}
