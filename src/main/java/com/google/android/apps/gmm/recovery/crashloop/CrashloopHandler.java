package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

/**
 * Interface for handling crashloops.
 */
interface CrashloopHandler {
  /**
   * Resets the crashloop state.
   */
  void reset(Context context);
}
