/*
 * Listens to the location provider during the permission step; if the provider reports location
 * unavailable, the pending check ends through finish with code 1, which also detaches this
 * listener.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.location.LocationProvider;

final class PermissionCallback2 implements LocationProvider.LocationListener {

  private final TermsAndPermissionChecker owner;
  private final TermsResultCallback callback;

  @Override
  public final void onLocationUnavailable() {
    owner.finish(callback, 1);
  }

  PermissionCallback2(TermsAndPermissionChecker owner, TermsResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
