/*
 * Records a suppressed throwable on another one by invoking Throwable.addSuppressed through
 * reflection.
 */
package com.google.android.libraries.navigation.internal.location2;

import java.lang.reflect.Method;

/**
 * Safely implements {@link Throwable#addSuppressed(Throwable)} using reflection.
 */
public final class ThrowableSuppressor {
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      Method addSuppressedMethod = Throwable.class.getDeclaredMethod(
          "addSuppressed", Throwable.class);
      // Failures of the reflective call are swallowed as any Exception, so the method never throws
      // one to its caller.
      addSuppressedMethod.invoke(throwable, suppressed);
    } catch (Exception e) {}
  }
}
