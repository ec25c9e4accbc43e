package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.ain.aq_2;
import com.google.android.libraries.navigation.internal.ain.ce_2;
import com.google.android.libraries.navigation.internal.ain.l_2;
import com.google.android.libraries.navigation.internal.ain.n_2;

/**
 * A forwarding {@link l_2} that wraps the response listener so that the stats handler is told
 * when the call closes.
 */
final class DelegatingCall extends aq_2 {
  public final StreamFactory handler;

  @Override
  public final void a(n_2 responseListener, ce_2 headers) {
    // Wraps only the response listener; all other calls go straight to the delegate.
    b().a(new TracingListener(this, responseListener), headers);
  }

  DelegatingCall(l_2 delegate, StreamFactory handler) {
    super(delegate);
    this.handler = handler;
  }
}
