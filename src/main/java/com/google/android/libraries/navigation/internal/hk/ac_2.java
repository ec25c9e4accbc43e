/*
 * Factory that builds a new aa_2 on each a() call. The static a(...) only stores the two
 * providers. b() passes the ch_2 provider through aih.d_2.a and resolves the settings provider
 * right away with a(). Both results then go to aa_2's package-private constructor. The no-argument
 * a() returns Object to meet the aih.g_2 contract.
 */
package com.google.android.libraries.navigation.internal.hk;

import com.google.android.libraries.navigation.internal.messages3.ch_2;

public final class ac_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {

  private final com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
      com.google.android.libraries.navigation.internal.je.d_2> b;

  /**
   * Private, so instances come only from the static a(...) below.
   */
  private ac_2(com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> stateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.je.d_2> settingsProvider) {
    this.a = stateProvider;
    this.b = settingsProvider;
  }

  private static aa_2 a(
      com.google.android.libraries.navigation.internal.aig.a_2<ch_2> supplier,
      com.google.android.libraries.navigation.internal.je.d_2 settings) {
    return new aa_2(supplier, settings);
  }

  public static ac_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> stateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.je.d_2> settingsProvider) {
    return new ac_2(stateProvider, settingsProvider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final aa_2 b() {
    // The settings come from b.a() at build time, while the ch_2 provider itself goes through
    // aih.d_2.a, and that result becomes the message source aa_2 reads from.
    return a(
        com.google.android.libraries.navigation.internal.aih.d_2.a(a),
        b.a());
  }
}
