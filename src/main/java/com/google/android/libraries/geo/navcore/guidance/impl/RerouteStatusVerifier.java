/*
 * Accepts an int only when RerouteStatus.forNumber maps it to a constant, so 0, 1, 3 and 4 pass
 * while 2 and 5 fail; one shared instance is exposed.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RerouteStatusVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new RerouteStatusVerifier();

  private RerouteStatusVerifier() {
  }

  @Override
  public final boolean a(int value) {
    return RerouteMessage.RerouteStatus.forNumber(value) != null;
  }
}
