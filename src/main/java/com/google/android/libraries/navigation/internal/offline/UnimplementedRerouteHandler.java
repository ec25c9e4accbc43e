/*
 * Reroute handler that ignores all of its arguments and answers every call with a future built by
 * ap_2.a from a new UNIMPLEMENTED StatusException.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.ago.a_2;
import com.google.android.libraries.navigation.internal.messages6.cu_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.error.StatusException;

/** Reroute handler used when the feature is not supported. */
public final class UnimplementedRerouteHandler
    implements com.google.android.libraries.navigation.internal.gg.a_2 {

  UnimplementedRerouteHandler() {}

  @Override
  public bb_2<et_2.j_2> a(
      com.google.android.libraries.navigation.internal.aeo.a_2.a_3 request,
      cu_2 driveInfo,
      et_2.i_2 plan,
      et_2.j_2 directions,
      int index) {
    // Uses the code-only constructor, so the exception carries no message and has no cause.
    return ap_2.a(
        new StatusException(a_2.UNIMPLEMENTED));
  }
}
