/*
 * Produces an ez_2 value from the current h state whenever a() runs: the a_2 provider gives a
 * state and k_2.b of state.d_() is returned.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages2.ez_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class ProtoSupplier implements g_2 {
  /**
   * Queried anew on each a() call, so the result tracks the provider's current state.
   */
  private final a_2<h> provider;

  private ProtoSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  /**
   * The private constructor leaves this factory as the only way to wrap a provider.
   */
  public static ProtoSupplier create(a_2<h> provider) {
    return new ProtoSupplier(provider);
  }

  private static ez_2 extractProto(h state) {
    return k_2.b(state.d_());
  }

  @Override
  public final Object a() {
    return getProto();
  }

  private final ez_2 getProto() {
    return extractProto(provider.a());
  }
}
