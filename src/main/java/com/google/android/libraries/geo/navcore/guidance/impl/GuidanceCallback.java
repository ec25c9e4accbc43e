/*
 * Adapts a fixed guidance status to a listener call: accept casts its argument to
 * GuidanceStatusListener and passes it, with the status given at construction, to
 * NavApiImpl.notifyListener.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.function.Consumer;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStatusListener;

public final class GuidanceCallback implements Consumer {
  private NavApiImpl navApi;
  private GuidanceStatus reason;

  @Override
  public final void accept(final Object cause) {
    // A non-null argument that is not a GuidanceStatusListener throws ClassCastException here.
    NavApiImpl.notifyListener((GuidanceStatusListener) cause, this.reason);
  }

  public GuidanceCallback(NavApiImpl navApi, GuidanceStatus reason) {
    this.navApi = navApi;
    this.reason = reason;
  }
}
