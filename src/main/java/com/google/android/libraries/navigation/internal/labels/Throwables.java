package com.google.android.libraries.navigation.internal.labels;

import java.lang.reflect.Method;

/**
 * Calls {@code Throwable.addSuppressed()} through reflection, ignoring any failure.
 */
public final class Throwables {

  public static void addSuppressed(Throwable thrown, Throwable suppressed) {
    try {
      // Reflection lets this run where addSuppressed is absent. The method is looked up on every
      // call.
      Method addSuppressedMethod = Throwable.class.getDeclaredMethod(
          "addSuppressed", Throwable.class);
      // Self-suppression or a null argument makes invoke throw, and the catch swallows it too.
      addSuppressedMethod.invoke(thrown, suppressed);
    } catch (Exception e) {
      // Failures are ignored.
    }
  }

}
