/*
 * Creates a new LogEventDispatcher on each call to a(), taking a logger and an executor from the
 * two injected providers at that moment. Instances come only from the static create method, since
 * the constructor is private.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.route.l_2;

import java.util.concurrent.Executor;

@SuppressWarnings("all")
public final class LogEventDispatcherFactory implements g_2 {
  private final a_2<l_2> loggerProvider;

  private final a_2<Executor> executorProvider;

  private LogEventDispatcherFactory(
      a_2<l_2> loggerProvider,
      a_2<Executor> executorProvider) {
    this.loggerProvider = loggerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  private LogEventDispatcher provide() {
    // Both providers are queried on every call, so whether dispatchers share a logger or executor
    // depends entirely on what those providers return.
    return newLogEventDispatcher(loggerProvider.a(), executorProvider.a());
  }

  private static LogEventDispatcher newLogEventDispatcher(l_2 logger, Executor executor) {
    return new LogEventDispatcher(logger, executor);
  }

  public static LogEventDispatcherFactory create(
      a_2<l_2> loggerProvider,
      a_2<Executor> executorProvider) {
    return new LogEventDispatcherFactory(loggerProvider, executorProvider);
  }
}
