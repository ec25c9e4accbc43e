/*
 * Returns the s_2 stored in field j of an f fetched from the wrapped a_2, passed through k_2.b.
 * The field is read directly rather than through a method, at the moment of each a() call.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.f;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.pj.s_2;

public final class SessionProvider implements g_2 {
   private final a_2<f> provider;

   private SessionProvider(a_2<f> provider) {
      this.provider = provider;
   }

   /**
    * Because j is read on each call, a later a() sees whatever j holds at that moment.
    */
   private static s_2 fromSession(f holder) {
      return k_2.b(holder.j);
   }

   public static SessionProvider create(a_2<f> provider) {
      return new SessionProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideSession();
   }

   private final s_2 provideSession() {
      return fromSession(this.provider.a());
   }
}
