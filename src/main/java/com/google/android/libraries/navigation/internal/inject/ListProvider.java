/*
 * Turns the s_2 supplied by the wrapped a_2 into an as_2<s_2> by passing it to as_2.c and then
 * through k_2.b. A new as_2.c call is made on each a() request, with a freshly fetched s_2.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pj.s_2;

public final class ListProvider implements g_2 {
   private final a_2<s_2> provider;

   private ListProvider(a_2<s_2> provider) {
      this.provider = provider;
   }

   private static as_2<s_2> fromValue(s_2 value) {
      return k_2.b(as_2.c(value));
   }

   public static ListProvider create(a_2<s_2> provider) {
      return new ListProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideList();
   }

   private final as_2<s_2> provideList() {
      return fromValue(this.provider.a());
   }
}
