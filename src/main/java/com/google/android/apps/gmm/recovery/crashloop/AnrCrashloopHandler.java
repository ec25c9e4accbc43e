/*
 * Handles crashloops from ANRs on Android R and above. The no-argument constructor builds a config
 * named "anr-crashloop" with the ANR crash type and a durability policy built from 5, and passes
 * both to the private constructor.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.libraries.navigation.internal.actions.p_2;

/**
 * Crashloop handler for ANRs.
 */
@RequiresApi(api = Build.VERSION_CODES.R)
final class AnrCrashloopHandler implements CrashloopHandler {

  /**
   * Starts at -1 and is not changed by any code here.
   */
  private int crashCount = -1;

  AnrCrashloopHandler() {
    this(
        new com.google.android.libraries.navigation.internal.gu.b_2(
            "anr-crashloop",
            p_2.a_2.ANR),
        new com.google.android.libraries.navigation.internal.gw.a_2(5, yy0.a_2.c));
  }

  private AnrCrashloopHandler(com.google.android.libraries.navigation.internal.gu.a_2 config,
      com.google.android.libraries.navigation.internal.gw.c_2 durabilityPolicy) {
  }

  /**
   * Does nothing, so calling it has no effect on any crashloop state.
   */
  @Override
  public final void reset(Context context) {}
}
