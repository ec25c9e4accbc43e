/*
 * A singleton check that accepts a number only when NetworkType2.forNumber maps it to a constant,
 * so only 0 to 5 pass.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class NetworkTypeValidator implements ay_2 {
  public static final ay_2 INSTANCE = new NetworkTypeValidator();
  private NetworkTypeValidator() {
  }

  @Override
  public final boolean a(int number) {
    return (NetworkType2.forNumber(number) != null);
  }

}
