/*
 * Calls Throwable.addSuppressed through reflection and swallows any exception, so a failure leaves
 * both throwables unchanged. Failures include a missing method, a null preexistingException, or
 * passing a throwable to itself.
 */
package com.google.android.libraries.navigation.internal.stroke;

import java.lang.reflect.Method;

/** Exception helpers. */
public final class ThrowableUtil {
  /**
   * Adds {@code exceptionToAppend} to preexisting exception
   */
  public static void addSuppressed(
      final Throwable preexistingException, final Throwable exceptionToAppend) {
    try {
      Method addSuppressedMethod =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressedMethod.invoke(preexistingException, exceptionToAppend);
    } catch (Exception ignored) {}
  }
}
