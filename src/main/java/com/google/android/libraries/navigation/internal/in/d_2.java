/*
 * Factory that, on each a() call, reads an iq.d_2 from the ajg.a_2 it has held since construction
 * and wraps it in a new a_2 lookup.
 */
package com.google.android.libraries.navigation.internal.in;

public final class d_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iq.d_2> a;

  /**
   * Private; instances come only from the static a(ajg.a_2) below.
   */
  private d_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iq.d_2> provider) {
    this.a = provider;
  }

  private final a_2 b() {
    // The registry is read again on each call, so two a() calls give two distinct a_2 objects.
    return a(this.a.a());
  }

  private static a_2 a(com.google.android.libraries.navigation.internal.iq.d_2 registry) {
    return new a_2(registry);
  }

  public static d_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iq.d_2> provider) {
    return new d_2(provider);
  }

  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return b();
  }
}
