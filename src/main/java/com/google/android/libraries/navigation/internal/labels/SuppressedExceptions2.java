package com.google.android.libraries.navigation.internal.labels;

import java.lang.reflect.Method;

public final class SuppressedExceptions2 {

  public static void addSuppressed(Throwable e, Throwable suppressed) {
    try {
      // The method is looked up by reflection on every call rather than cached.
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(e, suppressed);
    } catch (Exception e2) {
      // If the reflective call fails, the suppressed exception is dropped.
    }
  }
}
