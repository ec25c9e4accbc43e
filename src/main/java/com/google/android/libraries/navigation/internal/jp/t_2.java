/*
 * The static a builds the LABELING_THREAD bf_2 through l_2, so each call yields a new executor;
 * the instance a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.abn.bf_2;

public final class t_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  public static bf_2 a(com.google.android.libraries.navigation.internal.js.a_2 arg) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(l_2.a(arg));
  }

  @Override
  public final Object a() {
    throw new NoSuchMethodError();  // Static Factory
  }
}
