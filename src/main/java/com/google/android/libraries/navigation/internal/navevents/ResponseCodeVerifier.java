/*
 * Accepts an int exactly when ResponseMessage.ResponseCode.forNumber maps it, so 0 through 5 pass
 * and 6 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ResponseCodeVerifier
  implements ay_2
{
  public static final ay_2 INSTANCE = new ResponseCodeVerifier();

  private ResponseCodeVerifier() {
  }

  public final boolean a(int value) {
    return ResponseMessage.ResponseCode.forNumber(value) != null;
  }
}
