package com.google.android.libraries.navigation.internal.location;

import java.lang.reflect.Method;

/**
 * Helper class that calls Throwable.addSuppressed reflectively, ignoring any failure.
 */
public final class SuppressedExceptions {

  /**
   * Adds suppressed exception and ignore any exceptions which may occur trying to add the
   * suppressed exception.
   *
   * @param thrown The exception being thrown.
   * @param suppressed The suppressed exception while processing the original exception.
   */
  @SuppressWarnings({"PrivateApi", "DiscouragedPrivateApi"})
  public static void addSuppressed(Throwable thrown, Throwable suppressed) {
    // Looked up on every call rather than cached, and any reflection failure, including a null
    // thrown, is swallowed so callers never get a new exception here.
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(thrown, suppressed);
    } catch (Exception e) {
      // If anything goes wrong, quietly move on.
    }
  }
}
