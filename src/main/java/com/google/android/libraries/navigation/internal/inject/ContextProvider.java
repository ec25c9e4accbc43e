/*
 * Builds an l_2 from an hd_2 instead of reading from an m_2 as most of the other providers here
 * do. Each a() call takes a fresh hd_2 from the wrapped a_2, hands it to
 * ProviderModule.createMapContext and passes the result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.hd_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.l_2;

public final class ContextProvider implements g_2 {
   private final a_2<hd_2> provider;

   private ContextProvider(a_2<hd_2> provider) {
      this.provider = provider;
   }

   /**
    * A new createMapContext call runs on every request, since this class stores nothing.
    */
   private static l_2 fromContext(hd_2 tracker) {
      return k_2.b(ProviderModule.createMapContext(tracker));
   }

   public static ContextProvider create(a_2<hd_2> provider) {
      return new ContextProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideContext();
   }

   private final l_2 provideContext() {
      return fromContext(this.provider.a());
   }
}
