/*
 * Builds a RequestManager2 from an Application and a LogEventHandler via
 * EnvironmentModule.createRequestManager. create stores the two a_2 holders, and each a() call
 * resolves the application first, then the log handler. It passes both on and returns the result
 * through k_2.b. Nothing is cached here, so each a() call runs createRequestManager again.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.xb.LogEventHandler;
import com.google.android.libraries.navigation.internal.requestlog.RequestManager2;

public final class RequestManagerProvider implements g_2 {
  private final a_2<Application> applicationProvider;
  private final a_2<LogEventHandler> logEventHandlerProvider;

  private RequestManagerProvider(
      a_2<Application> provider2, a_2<LogEventHandler> provider22) {
    this.applicationProvider = provider2;
    this.logEventHandlerProvider = provider22;
  }

  /**
   * Private, so the only route to it is a() on an instance made by create.
   */
  private static RequestManager2 provideRequestManager(
      Application application, LogEventHandler logEventHandler) {
    return k_2.b(
        EnvironmentModule.createRequestManager(application, logEventHandler));
  }

  public static RequestManagerProvider create(
      a_2<Application> provider2, a_2<LogEventHandler> provider22) {
    return new RequestManagerProvider(provider2, provider22);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final RequestManager2 provide() {
    return provideRequestManager(this.applicationProvider.a(), this.logEventHandlerProvider.a());
  }
}
