/*
 * Marks one throwable as suppressed by another by calling Throwable.addSuppressed reflectively.
 */
package com.google.android.libraries.navigation.internal.location2;

import java.lang.reflect.Method;

/**
 * Safely implements {@link Throwable#addSuppressed(Throwable)} using reflection.
 */
public final class ExceptionSuppressor {
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      Method addSuppressedMethod = Throwable.class.getDeclaredMethod(
          "addSuppressed", Throwable.class);
      // Any Exception thrown by the reflective lookup or invocation is caught and dropped, so
      // callers never see it.
      addSuppressedMethod.invoke(throwable, suppressed);
    } catch (Exception e) {}
  }
}
