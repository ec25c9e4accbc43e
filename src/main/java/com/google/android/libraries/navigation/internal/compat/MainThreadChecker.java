package com.google.android.libraries.navigation.internal.compat;

import android.os.Looper;

/** Helper that allows to query if the current thread is the main thread. */
public final class MainThreadChecker {

  /**
   * Returns whether or not the caller is running in the main thread of the current process.
   *
   * @return {@code true} if the caller is on the main thread
   */
  public static boolean isMainThread() {
    // Off a Looper thread myLooper() is null, so such a thread always reports false.
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
