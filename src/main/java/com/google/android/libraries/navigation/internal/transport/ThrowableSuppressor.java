package com.google.android.libraries.navigation.internal.transport;

import java.lang.reflect.Method;

/**
 * Adds a suppressed throwable through reflection, so that it works where {@code addSuppressed} is
 * not available.
 */
public final class ThrowableSuppressor {

  /**
   * Looks up addSuppressed on every call. Any lookup or invocation failure is caught, so this
   * method never throws.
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
