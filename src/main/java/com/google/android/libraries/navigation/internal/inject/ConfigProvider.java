/*
 * Yields the d_2 from t() on an m_2 read from the wrapped a_2, routed through k_2.b. No field
 * holds the result, so each a() call re-reads the a_2.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.je.d_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ConfigProvider implements g_2 {
   private final a_2<m_2> provider;

   private ConfigProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   private static d_2 fromConfig(m_2 component) {
      return k_2.b(component.t());
   }

   public static ConfigProvider create(a_2<m_2> provider) {
      return new ConfigProvider(provider);
   }

   /**
    * The value is typed as Object here because of g_2; at run time it is the d_2 from
    * provideConfig.
    */
   @Override
   public final Object a() {
      return this.provideConfig();
   }

   private final d_2 provideConfig() {
      return fromConfig(this.provider.a());
   }
}
