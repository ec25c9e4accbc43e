/*
 * Receives the terms and permission outcome from a checker and queues it on NavigatorManager's
 * background executor as a ReadyNotifier. Session and navigator creation then run there instead of
 * on the thread that delivered the result. Its fields are public for ReadyNotifier.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;

final class TermsResultDispatcher implements TermsResultCallback {

  public final NavigatorManager owner;

  public final EnvironmentComponent environment;

  @Override
  public final void onResult(@NavigationApi.ErrorCode int errorCode) {
    NavigatorManager.getBackgroundExecutor(owner).execute(new ReadyNotifier(this, errorCode));
  }

  TermsResultDispatcher(NavigatorManager owner, EnvironmentComponent environment) {
    this.owner = owner;
    this.environment = environment;
  }
}
