package com.google.android.libraries.geo.mapcore.renderer;

import java.lang.reflect.Method;

/**
 * Compat code for {@code Throwable#addSuppressed}, invoked reflectively.
 */
public final class SuppressedExceptionsCompat {
  public static void addSuppressed(Throwable e1, Throwable e2) {
    try {
      // Same reflective lookup as SuppressedExceptions; any failure is swallowed and e1 stays
      // unchanged.
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(e1, e2);
    } catch (Exception e) {
      // Fail silently
    }
  }
}
