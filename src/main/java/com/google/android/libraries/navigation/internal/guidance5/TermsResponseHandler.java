/*
 * Continues a terms check after the dialog answers. Acceptance moves on to the owning checker's
 * location permission step. Refusal reports code 2, the same code used when no dialog can be
 * shown.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationApi;

/** Respond to terms result callback. */
final class TermsResponseHandler implements NavigationApi.OnTermsResponseListener {

  private final TermsAndPermissionChecker owner;
  private final TermsResultCallback callback;

  @Override
  public final void onTermsResponse(boolean accepted) {
    if (accepted) {
      owner.checkLocationPermission(callback);
    } else {
      callback.onResult(2);
    }
  }

  TermsResponseHandler(TermsAndPermissionChecker owner, TermsResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
