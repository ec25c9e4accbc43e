/*
 * Hands out a new CountDownLatch of count one on each call, whatever size is passed. For example,
 * a(5) still gives count 1, so a single countDown() releases every waiter.
 */
package com.google.android.libraries.navigation.internal.jp;

import java.util.concurrent.CountDownLatch;

public final class o_2 implements com.google.android.libraries.navigation.internal.jo.i_2 {
  public static final o_2 a = new o_2(0);

  private o_2() { }

  @Override
  public final CountDownLatch a(int size) {
    return new CountDownLatch(1);
  }

  public o_2(int unused) { }
}
