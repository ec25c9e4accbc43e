package com.google.android.libraries.navigation.internal.location;

import java.lang.reflect.Method;

/**
 * Helper class that calls Throwable.addSuppressed reflectively, ignoring any failure.
 */
public final class ThrowableSuppression {

  /**
   * Same behavior as SuppressedExceptions.addSuppressed: the method is looked up per call and
   * every failure is silently ignored.
   */
  @SuppressWarnings({"PrivateApi", "DiscouragedPrivateApi"})
  public static void addSuppressed(Throwable mainThrowable, Throwable otherThrowable) {
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(mainThrowable, otherThrowable);
    } catch (Exception e) {
      // If anything goes wrong, quietly move on.
    }
  }
}
