/*
 * Shared do-nothing Runnable; the private constructor keeps INSTANCE the only one.
 */
package com.google.android.libraries.navigation.internal.concurrent;

/** A runnable that does nothing. */
public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  private NoOpRunnable() {}

  @Override
  public void run() {}
}
