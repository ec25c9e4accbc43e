/*
 * Accepts exactly the numbers 0 to 5 that TraceConfig.TraceType.forNumber maps to constants,
 * including the deprecated 2; other values are rejected.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TraceTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new TraceTypeVerifier();

  @Override
  public final boolean a(int i) {
    return TraceProto.TraceConfig.TraceType.forNumber(i) != null;
  }

  private TraceTypeVerifier() {}
}
