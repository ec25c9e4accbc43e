package com.google.android.libraries.navigation.internal.agn;

import com.google.android.libraries.navigation.internal.ain.m_2;
import com.google.android.libraries.navigation.internal.aio.c_2;

public final class a_2 {

  /** Returns an interceptor that adds the given credentials to the options of every call. */
  public static m_2 a(com.google.android.libraries.navigation.internal.aah.b_2 cred) {
    return new b_2(c_2.a(cred));
  }
}
