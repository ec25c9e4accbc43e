/*
 * Forwards each intercepted call to next with the same method, swapping in options from
 * callOptions.a applied to a credentials value fixed at construction.
 */
package com.google.android.libraries.navigation.internal.agn;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.ain.ci_2;
import com.google.android.libraries.navigation.internal.ain.g_2;
import com.google.android.libraries.navigation.internal.ain.h;
import com.google.android.libraries.navigation.internal.ain.l_2;
import com.google.android.libraries.navigation.internal.ain.m_2;

final class b_2 implements m_2 {

  private final com.google.android.libraries.navigation.internal.ain.b_2 a;

  public b_2(com.google.android.libraries.navigation.internal.ain.b_2 credentials) {
    // Stored after passing through av_2.a under the label "creds", and never reassigned.
    this.a = av_2.a(credentials, "creds");
  }

  @Override
  public final <ReqT, RespT> l_2<ReqT, RespT> a(
      ci_2<ReqT, RespT> method, g_2 callOptions, h next) {
    return next.a(method, callOptions.a(a));
  }
}
