package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class QualityLevelVerifier implements ay_2 {
   public static final ay_2 INSTANCE;

   private QualityLevelVerifier() {
   }

   // True when the number maps to a known quality level.
   @Override
   public final boolean a(int number) {
      return QualitySettings.QualityLevel.forNumber(number) != null;
   }

   static {
      INSTANCE = new QualityLevelVerifier();
   }
}
