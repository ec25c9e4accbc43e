/*
 * Attaches a suppressed exception by looking up Throwable.addSuppressed reflectively and invoking
 * it. Any failure in the lookup or the call is swallowed, so the attempt then has no effect.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import java.lang.reflect.Method;

/** Calls {@link Throwable#addSuppressed(Throwable)} through reflection. */
public final class ThrowableUtil {
  /**
   * @see Throwable#addSuppressed(Throwable)
   */
  public static void addSuppressed(Throwable throwable, Throwable suppressedException) {
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(throwable, suppressedException);
    } catch (Exception e) {
      // Ignored.
    }
  }
}
