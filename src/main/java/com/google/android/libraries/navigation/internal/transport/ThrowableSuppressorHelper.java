package com.google.android.libraries.navigation.internal.transport;

import java.lang.reflect.Method;

/**
 * Adds a suppressed throwable through reflection, so that it works where {@code addSuppressed} is
 * not available.
 */
public final class ThrowableSuppressorHelper {

  /**
   * Looks up addSuppressed each call. Failures from the lookup, from invocation or from the target
   * call are all swallowed here.
   */
  public static void addSuppressed(Throwable throwable, Throwable exception) {
    try {
      Method suppress = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      suppress.invoke(throwable, exception);
    } catch (Exception ignored) {
      // The suppressed throwable is dropped when the method cannot be called.
    }
  }
}
