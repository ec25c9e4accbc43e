package com.google.android.libraries.navigation.internal.requestlog;

import java.util.UUID;

public interface RequestManager {

  /**
   * Register a request to be logged whenever the transfer finishes
   *
   * @param requestType the request started
   * @return a ResultListener that is to be notified once the request finishes.
   */
  ResultListener startRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType);

  /**
   * Register a request to be logged whenever the transfer finishes
   *
   * @param requestType the request started
   * @param requestId unique ID to associate this request with
   * @return a ResultListener that is to be notified once the request finishes.
   */
  ResultListener startRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType, UUID requestId);

  /**
   * Cancel all requests logged for this requestType.
   */
  void cancelRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType);

  /** Reset network callback and finish all pending requests. */
  void reset();

  /** Logs a single request of the given type right away, without tracking it. */
  void logRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType, int statusCode, int apiLevel);

  /**
   * Registers the network callback again if reset removed it; does nothing if it is already
   * registered.
   */
  void ensureCallbackRegistered();
}
