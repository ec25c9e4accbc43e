/*
 * Reports whether an int is a number that CrashReport.ProcessInfo.ProcessEvent.forNumber
 * recognizes, returning true exactly when that lookup is non-null, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ExtraKindVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new ExtraKindVerifier();

  @Override
  public final boolean a(int i) {
    return CrashReport.ProcessInfo.ProcessEvent.forNumber(i) != null;
  }

  private ExtraKindVerifier() {}
}
