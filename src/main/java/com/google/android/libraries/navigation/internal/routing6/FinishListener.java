package com.google.android.libraries.navigation.internal.routing6;

/** Interface for being notified of a finish event. */
public interface FinishListener {

  /** A finish event. */
  void onFinish();
}
