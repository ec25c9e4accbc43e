package com.google.android.libraries.navigation.internal.guidednav;

/**
 * Collection of methods related to exceptions <code>java.lang.Throwable</code>:
 * <ul>
 * <li>Adding/registering a suppressed exception
 * </ul>
 */
public final class ThrowableUtil {

  /**
   * Adds a suppressed throwable through reflection, ignoring any failure.
   */
  public static void addSuppressedSafely(Throwable original, Throwable suppressed) {
    // Reflection keeps this callable where Throwable.addSuppressed does not exist. Any lookup or
    // invocation failure leaves original unchanged.
    try {
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(original, suppressed);
    } catch (Exception ex) {
      // Ignore if it is unsupported.
    }
  }
}
