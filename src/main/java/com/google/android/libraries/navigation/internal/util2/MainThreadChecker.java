package com.google.android.libraries.navigation.internal.util2;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * Checks that code runs on a particular thread.
 */
public final class MainThreadChecker {
  /**
   * The main looper's thread is captured once, when the class initializes.
   */
  public static final MainThreadChecker MAIN =
      new MainThreadChecker(Looper.getMainLooper().getThread(), "Not on the main thread");

  private final Thread thread;

  private final String message;

  private MainThreadChecker(Thread thread, String message) {
    this.thread = thread;
    this.message = message;
  }

  /** Fails with the checker's message unless running on its thread. */
  public void assertOnThread() {
    Checks.checkCondition(Thread.currentThread() == thread, message);
  }
}
