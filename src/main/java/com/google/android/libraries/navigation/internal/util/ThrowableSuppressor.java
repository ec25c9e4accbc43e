/*
 * Reflectively adds suppressed to outer, ignoring every exception raised by the lookup or the
 * call.
 */
package com.google.android.libraries.navigation.internal.util;

public final class ThrowableSuppressor {
  public static void addSuppressed(Throwable outer, Throwable suppressed) {
    try {
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(outer, suppressed);
    } catch (Exception e) {
    }
  }
};
