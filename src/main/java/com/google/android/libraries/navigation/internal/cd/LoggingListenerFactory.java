/*
 * Creates a LoggingListener on each a() call. of() takes ajg.a_2 providers for ClientSettings and
 * FeatureGate. newLogger() passes each one through d_2.a, whose results createLogger accepts as
 * the aig.a_2 values that LoggingListener's constructor requires. The factory's constructor is
 * private, so of() is the only way to obtain one.
 */
package com.google.android.libraries.navigation.internal.cd;

import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;
import com.google.android.libraries.navigation.internal.je.ClientSettings;

/** Generates a {@link LoggingListener}. */
public final class LoggingListenerFactory implements g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<ClientSettings> loggerProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<FeatureGate> gateProvider;

  private LoggingListenerFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<ClientSettings> loggerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<FeatureGate> gateProvider){
    this.loggerProvider = loggerProvider;
    this.gateProvider = gateProvider;
  }

  /**
   * LoggingListener's constructor is package-private, so this factory, which shares its package,
   * can call it.
   */
  private static LoggingListener createLogger(
      com.google.android.libraries.navigation.internal.aig.a_2<ClientSettings> loggerProvider,
      com.google.android.libraries.navigation.internal.aig.a_2<FeatureGate> gateProvider) {
    return new LoggingListener(loggerProvider, gateProvider);
  }

  public static LoggingListenerFactory of(
      com.google.android.libraries.navigation.internal.ajg.a_2<ClientSettings> loggerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<FeatureGate> gateProvider) {
    return new LoggingListenerFactory(loggerProvider, gateProvider);
  }

  @Override
  public final Object a() {
    return newLogger();
  }

  /**
   * The listener gets providers rather than resolved values and calls them itself each time it
   * handles an event.
   */
  private final LoggingListener newLogger() {
    return createLogger(
        d_2.a(loggerProvider), d_2.a(gateProvider));
  }
}
