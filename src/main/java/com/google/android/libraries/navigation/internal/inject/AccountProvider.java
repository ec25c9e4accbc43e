/*
 * Produces an x_2 on demand: each a() call fetches an m_2 from the wrapped a_2, takes its p()
 * value and returns it after passing it through k_2.b. Nothing is stored between calls, so every
 * request repeats the whole lookup.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.x_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class AccountProvider implements g_2 {
   private final a_2<m_2> provider;

   private AccountProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   private static x_2 fromAccount(m_2 component) {
      return k_2.b(component.p());
   }

   public static AccountProvider create(a_2<m_2> provider) {
      return new AccountProvider(provider);
   }

   /**
    * Declared to return Object to satisfy g_2, so callers receive the x_2 untyped and must cast
    * it.
    */
   @Override
   public final Object a() {
      return this.provideAccount();
   }

   private final x_2 provideAccount() {
      return fromAccount(this.provider.a());
   }
}
