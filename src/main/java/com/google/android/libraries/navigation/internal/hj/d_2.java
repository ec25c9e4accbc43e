/*
 * Checked exception that b_2 throws on a SecurityException or InvocationTargetException.
 */
package com.google.android.libraries.navigation.internal.hj;

public final class d_2 extends f {

  d_2(Throwable cause) {
    super(cause);
  }
}
