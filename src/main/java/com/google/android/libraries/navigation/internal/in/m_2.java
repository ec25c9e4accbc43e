/*
 * Factory for the URL built by f.a(xh.a_2). Each a() call reads the environment from the held
 * source, builds a new URL and passes it through aih.k_2.b.
 */
package com.google.android.libraries.navigation.internal.in;

import java.net.URL;

public final class m_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xh.a_2> a;

  private m_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xh.a_2> provider) {
    this.a = provider;
  }

  private static URL a(com.google.android.libraries.navigation.internal.xh.a_2 environment) {
    // A malformed URL string makes f.a log and throw a RuntimeException, which propagates out of
    // a() unchanged.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(f.a(environment));
  }

  private final URL b() {
    return a(this.a.a());
  }

  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return b();
  }

  /**
   * Only way to create an instance, since the constructor is private.
   */
  public static m_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xh.a_2> provider) {
    return new m_2(provider);
  }
}
