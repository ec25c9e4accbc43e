/*
 * Supplies the bt_2 exposed by R() on an m_2 read from the wrapped a_2, routed through k_2.b. Each
 * a() call fetches the m_2 again, so no value is cached here.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.messages6.bt_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ServiceProvider implements g_2 {
   private final a_2<m_2> provider;

   private ServiceProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   public static ServiceProvider create(a_2<m_2> provider) {
      return new ServiceProvider(provider);
   }

   /**
    * Reads only from the m_2 passed in.
    */
   private static bt_2 fromService(m_2 component) {
      return k_2.b(component.R());
   }

   @Override
   public final Object a() {
      return this.provideService();
   }

   private final bt_2 provideService() {
      return fromService(this.provider.a());
   }
}
