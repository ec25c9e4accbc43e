/*
 * Each a() call reads a Context from the held object and returns aim.y_2.e of it as a Boolean,
 * widened to Object by the interface method.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class r_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Final and assigned once. It is read again on every call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private r_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static r_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new r_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.y_2.e(
        this.a.a());
  }
}
