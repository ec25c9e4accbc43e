/*
 * Runnable that, when run, passes false to a(...) on cx_2.b(owner).
 */
package com.google.android.libraries.navigation.internal.qg;

final class dc_2 implements Runnable {
  private final cx_2 a;

  @Override
  public final void run() {
    cx_2.b(a).a(false);
  }

  dc_2(cx_2 owner) {
    a = owner;
  }
}
