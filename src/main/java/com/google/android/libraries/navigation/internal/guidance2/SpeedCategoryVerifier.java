package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SpeedCategoryVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new SpeedCategoryVerifier();

  private SpeedCategoryVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return SpeedInfo.SpeedCategory.forNumber(number) != null;
  }
}
