/*
 * Attaches one throwable to another as suppressed by looking up Throwable.addSuppressed through
 * reflection and invoking it.
 */
package com.google.android.libraries.navigation.internal.location2;

import java.lang.reflect.Method;

/**
 * Safely implements {@link Throwable#addSuppressed(Throwable)} using reflection.
 */
public final class ErrorSuppressor {
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      Method addSuppressedMethod = Throwable.class.getDeclaredMethod(
          "addSuppressed", Throwable.class);
      // Any Exception from the lookup or the call is discarded, so the method returns normally and
      // leaves throwable unchanged.
      addSuppressedMethod.invoke(throwable, suppressed);
    } catch (Exception e) {}
  }
}
