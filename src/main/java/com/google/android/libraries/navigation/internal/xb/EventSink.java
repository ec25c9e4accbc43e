package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.mapstyle.j_2;

/**
 * A destination for log events, offering a synchronous path, an asynchronous path and a flush.
 */
public interface EventSink {

  /** Log an event message. */
  void logEvent(j_2 event);

  /** Flush any pending logs. */
  void flush();

  /** Asynchronously logs an event to the event sink. */
  void logEventAsync(j_2 event);
}
