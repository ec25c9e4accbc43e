/*
 * Completes a permission check once the location provider grants. It reports code 0 through
 * finish, then reads the session flags from the tracker, records them and logs usage events.
 * Milestone logging therefore follows only a successful start.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.locationcore.GrantCallback;
import com.google.android.libraries.navigation.internal.usage.SessionFlags;

final class PermissionGrantedCallback implements GrantCallback {

  private final TermsAndPermissionChecker owner;
  private final TermsResultCallback callback;

  @Override
  public final void onGranted() {
    owner.finish(callback, 0);
    SessionFlags flags = owner.tracker.getFlags();
    owner.tracker.recordFlags(flags);
    owner.logUsage(flags);
  }

  PermissionGrantedCallback(TermsAndPermissionChecker owner, TermsResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
