package com.google.android.libraries.navigation.internal.serialization2;

import java.lang.reflect.Method;

/** Internal helper that attaches a suppressed exception through reflection. */
public final class ThrowableSuppressor {

  /**
   * Attaches suppressedException to exception where the runtime offers addSuppressed.
   */
  public static void addSuppressed(Throwable exception, Throwable suppressedException) {
    // Any failure to find or invoke the method is swallowed, and exception is left unchanged.
    try {
      Method getStackTraceMethod =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      getStackTraceMethod.invoke(exception, suppressedException);
    } catch (Exception e) {
      // If we can't get a hold of the addSuppressed method, we can't do anything.
    }
  }
}
