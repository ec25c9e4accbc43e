/*
 * Accepts an int only when StopReason.forNumber maps it to a constant, so 0 to 2 pass and any
 * other value fails.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StopReasonVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new StopReasonVerifier();

  private StopReasonVerifier() {
  }

  @Override
  public final boolean a(int value) {
    return GuidanceStopMessage.StopReason.forNumber(value) != null;
  }
}
