package com.google.android.libraries.navigation;

import android.content.Intent;

/** Hands an {@link Intent} to the {@link Navigator} once it is ready. */
final class IntentNavigatorListener implements NavigationApi.NavigatorListener {
  private final Intent intent;

  IntentNavigatorListener(Intent intent) {
    this.intent = intent;
  }

  @Override
  public final void onNavigatorReady(Navigator navigator) {
    // The intent is handed over only once the navigator exists; on error it is dropped without
    // notice.
    navigator.a(this.intent);
  }

  /**
   * Errors are ignored, so the intent is never delivered if the navigator fails to start.
   */
  @Override
  public final void onError(@NavigationApi.ErrorCode int errorCode) {}
}
