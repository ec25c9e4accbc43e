/*
 * Derives a u_2 from an n_2: each a() call fetches an n_2 from the wrapped a_2 and returns
 * ProviderModule.createEventBus's result for it.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.startup2.n_2;
import com.google.android.libraries.navigation.internal.pe.u_2;

public final class NavigatorProvider implements g_2 {
   private final a_2<n_2> provider;

   private NavigatorProvider(a_2<n_2> provider) {
      this.provider = provider;
   }

   public static NavigatorProvider create(a_2<n_2> provider) {
      return new NavigatorProvider(provider);
   }

   /**
    * Unlike most of the providers here, this method returns the createEventBus value directly,
    * without routing it through k_2.b.
    */
   private final u_2 provideNavigator() {
      return ProviderModule.createEventBus(this.provider.a());
   }

   @Override
   public final Object a() {
      return this.provideNavigator();
   }
}
