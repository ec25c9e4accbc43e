package com.google.android.libraries.navigation.internal.concurrent;

/**
 * A job that does nothing.
 */
public final class NoOpJob implements Runnable {
  /**
   * Shared singleton; the private constructor keeps it the only instance.
   */
  public static final NoOpJob INSTANCE = new NoOpJob();

  private NoOpJob() {}

  @Override
  public void run() {}

}
