package com.google.android.libraries.navigation.internal.vf;

/** Reflective access to {@link Throwable#addSuppressed}. */
public final class s_2 {

  /**
   * Calls {@link Throwable#addSuppressed} through reflection, ignoring any failure.
   */
  public static void a(Throwable t, Throwable suppressed) {
    // Any reflection failure is swallowed, so a missing method leaves t unchanged.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(t, suppressed);
    } catch (Exception ex) {
    }
  }
}
