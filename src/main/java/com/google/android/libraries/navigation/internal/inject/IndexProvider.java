/*
 * Returns the i_2 produced by s() on an m_2 taken from the wrapped a_2, routed through k_2.b.
 * Nothing is cached, so each a() call fetches the m_2 again.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.il.i_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class IndexProvider implements g_2 {
   private final a_2<m_2> provider;

   private IndexProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   /**
    * The type arguments are fully qualified because i_2 is already imported from the il package
    * and a_2 from ajg, so the aid.i_2 nested types cannot use their simple names.
    */
   private static i_2<com.google.android.libraries.navigation.internal.aid.i_2.a_2, com.google.android.libraries.navigation.internal.aid.i_2.b_2> fromIndex(m_2 component) {
      return k_2.b(component.s());
   }

   public static IndexProvider create(a_2<m_2> provider) {
      return new IndexProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideIndex();
   }

   private final i_2<com.google.android.libraries.navigation.internal.aid.i_2.a_2, com.google.android.libraries.navigation.internal.aid.i_2.b_2> provideIndex() {
      return fromIndex(this.provider.a());
   }
}
