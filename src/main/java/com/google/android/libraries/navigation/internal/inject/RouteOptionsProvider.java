/*
 * Yields the bf_2 returned by K() on an m_2 taken from the wrapped a_2, passed through k_2.b. The
 * m_2 is re-read on every a() call, since the class stores only the a_2.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class RouteOptionsProvider implements g_2 {
   private final a_2<m_2> provider;

   private RouteOptionsProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   private static bf_2 fromRouteOptions(m_2 component) {
      return k_2.b(component.K());
   }

   public static RouteOptionsProvider create(a_2<m_2> provider) {
      return new RouteOptionsProvider(provider);
   }

   /**
    * Returned as Object because of g_2; the run-time value is the bf_2 from provideRouteOptions.
    */
   @Override
   public final Object a() {
      return this.provideRouteOptions();
   }

   private final bf_2 provideRouteOptions() {
      return fromRouteOptions(this.provider.a());
   }
}
