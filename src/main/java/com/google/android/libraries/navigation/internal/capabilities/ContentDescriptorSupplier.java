/*
 * Produces a br_2 value from the current h state on every a() call: getContentDescriptor asks the
 * a_2 provider for a state, reads state.C(), and returns what k_2.b gives for it.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.br_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class ContentDescriptorSupplier implements g_2 {
  /**
   * Consulted again on each a() call, so no earlier state or result is kept.
   */
  private final a_2<h> provider;

  private ContentDescriptorSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static ContentDescriptorSupplier create(a_2<h> provider) {
    return new ContentDescriptorSupplier(provider);
  }

  private static br_2 extractContentDescriptor(h state) {
    return k_2.b(state.C());
  }

  @Override
  public final Object a() {
    return getContentDescriptor();
  }

  private final br_2 getContentDescriptor() {
    return extractContentDescriptor(provider.a());
  }
}
