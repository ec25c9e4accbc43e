package com.google.android.libraries.navigation.internal.bindings;

import java.lang.reflect.Method;

/** Utility class for {@link Throwable} and equivalent types. */
public final class ThrowableUtils {

  /** Adds {@code suppressed} to {@code t}. */
  public static void addSuppressed(Throwable t, Throwable suppressed) {
      // Calls addSuppressed by reflection, so this compiles and runs where that method is absent.
      try {
          Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
          method.invoke(t, suppressed);
      } catch (Exception ignored) {

      }
  }

}
