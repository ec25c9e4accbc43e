/*
 * Exposes the GMM_PICKER executor of a given be_2 through the static a, passing l_2's result
 * through k_2.b.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jo.be_2;

import java.util.concurrent.Executor;

public final class r_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  public static Executor a(be_2 arg) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(l_2.a(arg));
  }

  @Override
  public final Object a() {
    // Only the static a(be_2) produces a value; the instance a() throws on every call.
    throw new NoSuchMethodError();  // Static Factory
  }
}
