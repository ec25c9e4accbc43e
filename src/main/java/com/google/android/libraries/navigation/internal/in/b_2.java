/*
 * Factory whose a() builds a new c_2 on every call and never reuses one.
 */
package com.google.android.libraries.navigation.internal.in;

public final class b_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return new c_2();
  }
}
