/*
 * Reports whether an int is a number that CrashReport.LoopInfo.CrashType.forNumber recognizes,
 * true exactly when the lookup is non-null, via one shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ExtraTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new ExtraTypeVerifier();

  @Override
  public final boolean a(int i) {
    return CrashReport.LoopInfo.CrashType.forNumber(i) != null;
  }

  private ExtraTypeVerifier() {}
}
