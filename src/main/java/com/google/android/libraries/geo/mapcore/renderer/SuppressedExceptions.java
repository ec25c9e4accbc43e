package com.google.android.libraries.geo.mapcore.renderer;

import java.lang.reflect.Method;

/**
 * Compat code for {@code Throwable#addSuppressed}, invoked reflectively.
 */
public final class SuppressedExceptions {
  public static void addSuppressed(Throwable e1, Throwable e2) {
    try {
      // Looked up by reflection so the code still runs where addSuppressed is missing; any failure
      // leaves e1 unchanged.
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(e1, e2);
    } catch (Exception e) {
      // Fail silently
    }
  }
}
