/*
 * Takes no inputs; each a() call returns cf_2.a applied to null, passed through k_2.b and typed as
 * cc_2<s_2>. It has no fields, so every instance behaves the same, and ProviderHolder keeps one
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class NullValueProvider implements g_2 {
   private static cc_2<s_2> provideNullValue() {
      return k_2.b(cf_2.a((Object) null));
   }

   @Override
   public final Object a() {
      return provideNullValue();
   }
}
