/*
 * Asks a v_2 for a new s_2 and returns it typed as t_2.
 */
package com.google.android.libraries.navigation.internal.iy;

public final class x_2 {
  static t_2 a(v_2 stub) {
    return stub.c();
  }
}
