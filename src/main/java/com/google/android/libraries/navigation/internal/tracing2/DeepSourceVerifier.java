/*
 * Reports whether an int is a number that CrashReport.LoopInfo.LoopEntry.LoopState.forNumber
 * recognizes, answering true exactly when forNumber returns non-null, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class DeepSourceVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new DeepSourceVerifier();

  @Override
  public final boolean a(int i) {
    return CrashReport.LoopInfo.LoopEntry.LoopState.forNumber(i) != null;
  }

  private DeepSourceVerifier() {}
}
