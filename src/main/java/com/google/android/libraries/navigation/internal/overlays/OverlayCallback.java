package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.navigation.internal.overlaystate.UpdateTracker;
import com.google.android.libraries.navigation.internal.tilerender.CompletionCallback;

/**
 * Notifies the listener when a tile update finishes, then lets the owner update its labels.
 */
final class OverlayCallback implements CompletionCallback {

  private final UpdateTracker listener;
  private final UserInfoApi owner;

  OverlayCallback(UserInfoApi owner, UpdateTracker listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onComplete() {
    // Tiles are reported finished before the overall finish and before labels are updated.
    listener.tilesFinished();

    // Outside async mode the update is reported as finished right here.
    if (!owner.asyncMode) {
      listener.finished();
    }

    // Labels are refreshed on every completion, whether or not the update was reported finished.
    owner.updateLabels();
  }
}
