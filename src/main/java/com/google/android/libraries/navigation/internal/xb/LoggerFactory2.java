/*
 * Produces an ml.g_2 logger on each a() call. It takes an application, a processor of type ml.k_2
 * and a name from three providers, hands them to LoggingModule.buildLogger, and wraps the result
 * with aih.k_2.b. Two different k_2 types appear: the ml one is the processor, and the aih one is
 * used only on the result.
 */
package com.google.android.libraries.navigation.internal.xb;

import android.app.Application;

import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.ml.g_2;
import com.google.android.libraries.navigation.internal.ml.k_2;

@SuppressWarnings("all")
public final class LoggerFactory2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final a_2<Application> applicationProvider;

  /**
   * Forwarded as the processor; LoggingModule.buildLogger skips attaching it when this provider
   * returns null.
   */
  private final a_2<k_2>
      loggerConfigProvider;

  /**
   * Passed with the application to g_2.a to start the logger builder.
   */
  private final a_2<String> loggerNameProvider;

  private LoggerFactory2(
      a_2<Application> applicationProvider,
      a_2<k_2>
          loggerConfigProvider,
      a_2<String> loggerNameProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerConfigProvider = loggerConfigProvider;
    this.loggerNameProvider = loggerNameProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  private g_2 provide() {
    return buildLogger(applicationProvider.a(), loggerConfigProvider.a(), loggerNameProvider.a());
  }

  private static g_2 buildLogger(
      Application application,
      k_2 config,
      String name) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        LoggingModule.buildLogger(application, config, name));
  }

  public static LoggerFactory2 create(
      a_2<Application> applicationProvider,
      a_2<k_2>
          loggerConfigProvider,
      a_2<String> loggerNameProvider) {
    return new LoggerFactory2(applicationProvider, loggerConfigProvider, loggerNameProvider);
  }
}
