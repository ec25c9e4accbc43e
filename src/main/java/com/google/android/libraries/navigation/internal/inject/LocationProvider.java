/*
 * Returns the cc_2 exposed by S() on an m_2 obtained from the wrapped a_2, routed through k_2.b.
 * The m_2 is fetched anew on each a() call, since the class keeps only the a_2.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.messages6.cc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class LocationProvider implements g_2 {
   private final a_2<m_2> provider;

   private LocationProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   public static LocationProvider create(a_2<m_2> provider) {
      return new LocationProvider(provider);
   }

   /**
    * The result depends solely on the m_2 passed in.
    */
   private static cc_2 fromLocation(m_2 component) {
      return k_2.b(component.S());
   }

   @Override
   public final Object a() {
      return this.provideLocation();
   }

   private final cc_2 provideLocation() {
      return fromLocation(this.provider.a());
   }
}
