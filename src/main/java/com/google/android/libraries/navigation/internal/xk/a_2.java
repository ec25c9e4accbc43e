/*
 * Each call to a() reads a Context from the held object and returns aim.b_2.b of it as a Boolean
 * inside an Object. No value is cached between calls.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class a_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private a_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  /**
   * This is the only way to create an instance, because the constructor is private. The argument
   * is stored as given.
   */
  public static a_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new a_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.b_2.b(
        this.a.a());
  }
}
