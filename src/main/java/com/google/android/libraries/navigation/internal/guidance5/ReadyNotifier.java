/*
 * Runs on the background executor with the terms check result. It opens a startup-tracking marker,
 * passes the environment and code to NavigatorManager.notifyReady, and only then reports the code
 * to the marker. The result is therefore recorded after the manager finishes initializing.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.logs.LogsProto;
import com.google.android.libraries.navigation.internal.requestlog.ResultListener;

final class ReadyNotifier implements Runnable {

  private final TermsResultDispatcher dispatcher;
  private final int errorCode;

  @Override
  public final void run() {
    ResultListener listener = dispatcher.environment
            .startupTracker()
            .track(LogsProto.Startup.MarkerEvent.NAVIGATION_SERVICE_READY);
    NavigatorManager.notifyReady(this.dispatcher.owner, this.dispatcher.environment, this.errorCode);
    listener.onResult(this.errorCode);
  }


  ReadyNotifier(TermsResultDispatcher dispatcher, int errorCode) {
    this.dispatcher = dispatcher;
    this.errorCode = errorCode;
  }
}
