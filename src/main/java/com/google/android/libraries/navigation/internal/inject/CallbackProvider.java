/*
 * Supplies the Runnable exposed by W() on an m_2, fetching that m_2 afresh from the wrapped a_2 on
 * every a() call and routing the value through k_2.b before returning it.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class CallbackProvider implements g_2 {
   private final a_2<m_2> provider;

   private CallbackProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   /**
    * The constructor is private, so this factory method is the only way to build an instance.
    */
   public static CallbackProvider create(a_2<m_2> provider) {
      return new CallbackProvider(provider);
   }

   private static Runnable fromCallback(m_2 component) {
      return k_2.b(component.W());
   }

   private final Runnable provideCallback() {
      return fromCallback(this.provider.a());
   }

   @Override
   public final Object a() {
      return this.provideCallback();
   }
}
