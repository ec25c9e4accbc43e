package com.google.android.libraries.navigation.internal.hk;

public final class d_2 {
  // Adds a suppressed exception through reflection; any failure is ignored.
  public static void a(Throwable throwable, Throwable supression) {
    try {
      // If addSuppressed is not found at runtime, the exception is swallowed and throwable is left
      // unchanged.
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(throwable, supression);
    } catch (Exception ignore) {
    }
  }
}
