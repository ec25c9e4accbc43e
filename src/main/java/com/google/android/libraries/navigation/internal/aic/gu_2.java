package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.av_2;
import com.google.android.libraries.navigation.internal.style.aw_2;

final class gu_2 implements av_2 {
   @Override
   public final aw_2 a(int number) {
      return gs_2.f.a(number);
   }
}
