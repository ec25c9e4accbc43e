package com.google.android.libraries.navigation.internal.maneuver;

import java.lang.reflect.Method;

/** Utility class for calling Throwable methods through reflection. */
public final class ThrowableUtil {

  /**
   * Calls addSuppressed for the given throwable with the given suppressed Throwable.
   */
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    try {
      // addSuppressed is reached through reflection. Any Exception from the lookup or the call is
      // swallowed, leaving t as it was.
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(t, suppressed);
    } catch (Exception e) {
      // Ignored when addSuppressed cannot be called.
    }
  }

}
