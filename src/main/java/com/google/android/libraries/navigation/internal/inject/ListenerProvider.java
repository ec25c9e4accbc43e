/*
 * Supplies the dy_2 returned by T() on an m_2 fetched from the wrapped a_2, passed through k_2.b.
 * Every a() call repeats the fetch because no result is kept.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.messages6.dy_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ListenerProvider implements g_2 {
   private final a_2<m_2> provider;

   private ListenerProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   public static ListenerProvider create(a_2<m_2> provider) {
      return new ListenerProvider(provider);
   }

   /**
    * Only reads from the given m_2 and holds no state.
    */
   private static dy_2 fromListener(m_2 component) {
      return k_2.b(component.T());
   }

   @Override
   public final Object a() {
      return this.provideListener();
   }

   private final dy_2 provideListener() {
      return fromListener(this.provider.a());
   }
}
