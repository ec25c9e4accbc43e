package com.google.android.libraries.geo.navcore.service.base;

import java.lang.reflect.Method;

/**
 * Helper methods for working with {@link Throwable} instances.
 */
public final class Throwables {

  /**
   * Attempts to add {@code suppressed} as a suppressed exception of {@code throwable}.
   */
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      // Looked up reflectively so this compiles and runs where the method is absent; lookup or
      // invoke failure leaves throwable unchanged.
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(throwable, suppressed);
    } catch (Exception ignored) {
      // Any reflection failure is ignored.
    }
  }
}
