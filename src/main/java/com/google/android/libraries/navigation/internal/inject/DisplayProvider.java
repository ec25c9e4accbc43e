/*
 * Returns the value of n() on an m_2 fetched from the wrapped a_2, passed through k_2.b, repeating
 * the fetch on every a() call.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class DisplayProvider implements g_2 {
   private final a_2<m_2> provider;

   private DisplayProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   /**
    * The return type is written fully qualified because the simple name a_2 is already taken by
    * the imported ajg.a_2.
    */
   private static com.google.android.libraries.navigation.internal.hv.a_2 fromDisplay(m_2 component) {
      return k_2.b(component.n());
   }

   public static DisplayProvider create(a_2<m_2> provider) {
      return new DisplayProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideDisplay();
   }

   private final com.google.android.libraries.navigation.internal.hv.a_2 provideDisplay() {
      return fromDisplay(this.provider.a());
   }
}
