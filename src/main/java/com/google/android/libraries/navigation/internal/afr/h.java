/*
 * Reports true only for 0, 1 and 2, the numbers that g_2.a_2.a maps to a constant.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class h implements ay_2 {
   public static final ay_2 a = new h();

   private h() {
   }

   @Override
   public final boolean a(int number) {
      return g_2.a_2.a(number) != null;
   }
}
