/*
 * Attaches suppressed to parent through reflection. Any failure of the method lookup or call is
 * ignored.
 */
package com.google.android.libraries.navigation.internal.routeservice;

public final class ThrowableHelper {

 public static void addSuppressed(Throwable parent, Throwable suppressed) {
  try {
   Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(parent, suppressed);
  } catch (Exception e) {
  }
 }
}
