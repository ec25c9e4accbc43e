/*
 * Returns the n_2 exposed by u() on an m_2 fetched from the wrapped a_2, with the value passed
 * through k_2.b. Each a() call goes back to the a_2 because nothing is stored.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.startup2.n_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class ModelProvider implements g_2 {
   private final a_2<m_2> provider;

   private ModelProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   /**
    * Relies only on the given m_2.
    */
   private static n_2 fromModel(m_2 component) {
      return k_2.b(component.u());
   }

   public static ModelProvider create(a_2<m_2> provider) {
      return new ModelProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideModel();
   }

   private final n_2 provideModel() {
      return fromModel(this.provider.a());
   }
}
