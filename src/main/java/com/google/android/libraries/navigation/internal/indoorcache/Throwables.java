/*
 * Attaches a suppressed throwable by looking up Throwable.addSuppressed through reflection at run
 * time. Any exception from the lookup or the call is ignored, which leaves the first throwable
 * unchanged.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import java.lang.reflect.Method;

/**
 * Throwable utilities.
 */
public final class Throwables {
  public static void addSuppressed(Throwable thrown, Throwable closeThrown) {
    try {
      Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(thrown, closeThrown);
    } catch (Exception ex) {
      // Ignored.
    }
  }
}
