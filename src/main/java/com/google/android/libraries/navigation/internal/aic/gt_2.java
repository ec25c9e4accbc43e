package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class gt_2 implements ay_2 {
   public static final ay_2 a = new gt_2();

   private gt_2() {
   }

   @Override
   public final boolean a(int number) {
      return gs_2.d_2.a(number) != null;
   }
}
