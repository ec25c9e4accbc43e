/*
 * Accepts an int exactly when TraceSummary.StartupType.forNumber maps it to a constant, so 0
 * through 4 pass and 5 or -1 fail; StartupType.getVerifier returns this.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StartupTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new StartupTypeVerifier();

  @Override
  public final boolean a(int i) {
    return TraceProto.TraceSummary.StartupType.forNumber(i) != null;
  }

  private StartupTypeVerifier() {}
}
