/*
 * Takes the value from a c_2's a() result and casts it to e_2.
 */
package com.google.android.libraries.navigation.internal.hk;

public final class f {
  public static e_2 a(c_2 cachedValue) {
    return (e_2) cachedValue.a().getValue();
  }
}
