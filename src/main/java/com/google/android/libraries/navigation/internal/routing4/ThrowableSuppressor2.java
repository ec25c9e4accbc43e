package com.google.android.libraries.navigation.internal.routing4;

import java.lang.reflect.Method;

/** A utility class to add suppressed exceptions to a thrown {@link Throwable}. */
public final class ThrowableSuppressor2 {

  /**
   * Add a suppressed error to a thrown {@link Throwable}, looking up {@code addSuppressed}
   * through reflection.
   */
  public static void addSuppressed(Throwable suppressing, Throwable addNow) {
    try {
      // Any failure is swallowed. A runtime without addSuppressed, or addSuppressed rejecting a
      // null or self argument, leaves suppressing unchanged.
      Method addSuppressedMethod =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressedMethod.invoke(suppressing, addNow);
    } catch (Exception nonSevereError) {
      // If anything goes wrong adding a suppressed Throwable do nothing
      // It's safe to consider this error non-fatal.
    }
  }
}
