/*
 * Returns the c_2 exposed by k() on an m_2 obtained from the wrapped a_2, passed through k_2.b.
 * Each a() call goes back to the a_2, so whether instances are shared depends on that a_2 and on
 * m_2, not on this class.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.et.c_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ClientProvider implements g_2 {
   private final a_2<m_2> provider;

   private ClientProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   private static c_2 fromClient(m_2 component) {
      return k_2.b(component.k());
   }

   public static ClientProvider create(a_2<m_2> provider) {
      return new ClientProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideClient();
   }

   private final c_2 provideClient() {
      return fromClient(this.provider.a());
   }
}
