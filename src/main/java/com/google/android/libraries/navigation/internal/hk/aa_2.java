/*
 * Answers whether the e field is set on the ch_2 message taken from the stream on each call. The
 * client settings are stored alongside it. ad_2 reaches an instance by looking up the nested
 * interface through hs.b_2.
 */
package com.google.android.libraries.navigation.internal.hk;

import com.google.android.libraries.navigation.internal.messages3.ch_2;

public final class aa_2 {

  private final com.google.android.libraries.navigation.internal.aig.a_2<ch_2> a;

  private final com.google.android.libraries.navigation.internal.je.d_2 b;

  aa_2(
      final com.google.android.libraries.navigation.internal.aig.a_2<ch_2> messageStream,
      final com.google.android.libraries.navigation.internal.je.d_2 clientSettings) {
    a = messageStream;
    b = clientSettings;
  }

  public final boolean a() {
    if (a.a().e) {
      return true;
    }

    return false;
  }

  public interface a_2 extends com.google.android.libraries.navigation.internal.hs.f {

    aa_2 u_();
  }
}
