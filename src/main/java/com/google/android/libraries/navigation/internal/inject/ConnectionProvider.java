/*
 * Yields the bx_2 returned by P() on an m_2 taken from the wrapped a_2, with the value passed
 * through k_2.b. The a_2 is consulted again on every a() call because nothing is cached.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.messages3.bx_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ConnectionProvider implements g_2 {
   private final a_2<m_2> provider;

   private ConnectionProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   public static ConnectionProvider create(a_2<m_2> provider) {
      return new ConnectionProvider(provider);
   }

   /**
    * Only reads from the given m_2; it keeps no state of its own.
    */
   private static bx_2 fromConnection(m_2 component) {
      return k_2.b(component.P());
   }

   @Override
   public final Object a() {
      return this.provideConnection();
   }

   private final bx_2 provideConnection() {
      return fromConnection(this.provider.a());
   }
}
