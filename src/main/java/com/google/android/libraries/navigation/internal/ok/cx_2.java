package com.google.android.libraries.navigation.internal.ok;

/** Records suppressed exceptions through reflection. */
public final class cx_2 {
  /**
   * Tells the provided {@code main} exception that an exception was {@code suppressed} so that the
   * stack traces can be aggregated. Failures of the reflective call are ignored.
   */
  public static void a(final Throwable main, final Throwable suppressed) {
    try {
      // Looked up by reflection, so any failure, including an absent method, is caught below and
      // the suppressed exception is just dropped.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(main, suppressed);
    } catch (Exception err) {
      // Swallow.
    }
  }
}
