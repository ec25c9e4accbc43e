package com.google.android.libraries.navigation.internal.navstate2;

import java.lang.reflect.Method;

/** Calls {@code Throwable#addSuppressed} reflectively. */
public final class Throwables {
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    // Every Exception is swallowed, so the call never fails; an Error still propagates.
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(t, suppressed);
    } catch (Exception e) {
      // Ignored: the suppressed exception is simply not recorded.
    }
  }
}
