package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.ain.as_2;
import com.google.android.libraries.navigation.internal.ain.ce_2;
import com.google.android.libraries.navigation.internal.ain.cx_2;
import com.google.android.libraries.navigation.internal.ain.n_2;

/**
 * A forwarding {@link n_2} that passes the closing status to the call's stats handler before
 * forwarding it.
 */
final class TracingListener extends as_2 {
  private final DelegatingCall parent;

  @Override
  public void a(cx_2 status, ce_2 trailers) {
    // Stats are recorded before the status is forwarded, so they exist by the time the caller sees
    // close.
    this.parent.handler.onTrailers(status);
    super.a(status, trailers);
  }

  TracingListener(DelegatingCall parent, n_2 delegate) {
    super(delegate);
    this.parent = parent;
  }
}
