package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class gv_2 implements ay_2 {
   public static final ay_2 a = new gv_2();

   private gv_2() {
   }

   @Override
   public final boolean a(int number) {
      return gs_2.f.a(number) != null;
   }
}
