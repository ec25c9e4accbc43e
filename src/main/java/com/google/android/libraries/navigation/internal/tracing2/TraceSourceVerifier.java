/*
 * Accepts exactly the numbers 0 to 3 that SessionTrace.TraceSource.forNumber maps to constants;
 * other values, such as 4, are rejected.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TraceSourceVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new TraceSourceVerifier();

  @Override
  public final boolean a(int i) {
    return TraceProto.SessionTrace.TraceSource.forNumber(i) != null;
  }

  private TraceSourceVerifier() {}
}
