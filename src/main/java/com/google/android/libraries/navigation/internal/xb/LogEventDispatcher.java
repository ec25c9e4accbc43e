package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.mapstyle.j_2;
import com.google.android.libraries.navigation.internal.route.l_2;

import java.util.concurrent.Executor;

/** EventSink which forwards events to a logger. */
public final class LogEventDispatcher implements EventSink {
  private final l_2 logger;
  private final Executor executor;

  public LogEventDispatcher(l_2 logger, Executor executor) {
    this.logger = logger;
    this.executor = executor;
  }

  /** Logs the passed event. */
  @Override
  public void logEvent(j_2 event) {
    // Runs synchronously on the caller's thread; each event is wrapped in a freshly built message.
    logger.a(new com.google.android.libraries.navigation.internal.ln.c_2().a(event).a());
  }

  /** Provides no-op flush method. */
  @Override
  public void flush() {}

  /** Asynchronously logs an event. */
  @Override
  public void logEventAsync(j_2 event) {
    // Returns right away; logging order then follows the executor, and failures surface only on
    // its threads.
    executor.execute(() -> logEvent(event));
  }
}
