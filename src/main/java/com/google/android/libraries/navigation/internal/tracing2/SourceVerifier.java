/*
 * Reports whether an int is a number that CrashReport.HardwareInfo.HardwareVariant.forNumber
 * recognizes, true exactly when the lookup is non-null, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class SourceVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new SourceVerifier();

  @Override
  public final boolean a(int i) {
    return CrashReport.HardwareInfo.HardwareVariant.forNumber(i) != null;
  }

  private SourceVerifier() {}
}
