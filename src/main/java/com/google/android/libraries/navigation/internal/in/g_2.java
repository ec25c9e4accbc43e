/*
 * Implements iv.h by holding a request, a caller package and an iq.a_2 delegate, and forwarding
 * each a(job, controller) call to the delegate. l_2 creates it with the same request that it
 * passed to the delegate's constructor.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.startup.ac_2;
import com.google.android.libraries.navigation.internal.startup.ag_2;

import java.util.Collections;

public class g_2<S extends cj_2> implements com.google.android.libraries.navigation.internal.iv.h<S> {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/in/g");
  private final ac_2 c;
  private final com.google.android.libraries.navigation.internal.iq.a_2<S> d;
  private final cj_2 b;

  /**
   * Package-private. In this class the request field is read only in a, and the delegate call
   * there does not receive it.
   */
  g_2(cj_2 request, ac_2 callerPackage, com.google.android.libraries.navigation.internal.iq.a_2<S> delegate) {
    this.b = request;
    this.c = callerPackage;
    this.d = delegate;
  }

  @Override // com.google.android.libraries.navigation.internal.iv.h
  public bb_2<S> a(ag_2 job, com.google.android.libraries.navigation.internal.il.n_2 controller) {
    // Null check on the request.
    this.b.getClass();
    // Passes iq.a_2.a(callerPackage, job)'s result, an empty immutable list and the controller,
    // then returns the delegate's bb_2 unchanged.
    return this.d.a(com.google.android.libraries.navigation.internal.iq.a_2.a(this.c, job), Collections.emptyList(), controller);
  }
}
