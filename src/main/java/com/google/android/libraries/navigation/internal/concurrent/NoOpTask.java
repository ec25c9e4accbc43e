/*
 * Shared do-nothing Runnable; the private constructor keeps INSTANCE the only one.
 */
package com.google.android.libraries.navigation.internal.concurrent;

/**
 * A task that does nothing.
 */
public final class NoOpTask implements Runnable {
  public static final NoOpTask INSTANCE = new NoOpTask();

  private NoOpTask() {}

  @Override
  public void run() {}
}
