/*
 * Answers a() with the constant aak.a_2.a, typed as as_2<Object> and passed through aih.k_2.b. The
 * result is built from that same constant on every call.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** Provides an absent optional value. */
@SuppressWarnings("all")
public final class NullValueProvider implements g_2 {
  private static as_2<Object> provideNull() {
    return k_2.b(com.google.android.libraries.navigation.internal.aak.a_2.a);
  }

  @Override
  public Object a() {
    return provideNull();
  }
}
