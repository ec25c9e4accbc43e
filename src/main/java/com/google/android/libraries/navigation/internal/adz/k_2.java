package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class k_2 implements ay_2 {

  public static final ay_2 a = new k_2();

  private k_2() {}

  // Accepts a number only if l_2 maps it to a value.
  @Override
  public final boolean a(int number) {
    return l_2.a(number) != null;
  }

}
