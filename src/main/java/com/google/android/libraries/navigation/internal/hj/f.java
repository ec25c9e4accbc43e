/*
 * Common checked base of c_2 and d_2, so callers can catch both together.
 */
package com.google.android.libraries.navigation.internal.hj;

public class f extends Exception {

  f(Throwable cause) {
    super(cause);
  }
}
