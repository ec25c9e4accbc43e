package com.google.android.libraries.navigation.internal.requestlog;

/**
 * A request to be recorded to logs
 */
public interface ResultListener {

  /**
   * Indicate that a call has completed which triggers the logging of this request
   */
  void onResult(int responseCode);
}
