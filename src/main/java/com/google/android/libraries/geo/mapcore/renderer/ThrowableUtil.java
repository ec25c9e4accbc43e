/*
 * Calls addSuppressed reflectively; if the lookup or the call fails, the exception is swallowed
 * and nothing is attached.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class ThrowableUtil {

  public static void addSuppressed(Throwable throwable, Throwable exception) {
    try {
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(throwable, exception);
    } catch (Exception e) {
      // Ignore
    }
  }
}
