package com.google.android.libraries.navigation.internal.xb;

/** A {@link az0.g_2} that takes no action in the event of a failure. */
public final class NoOpErrorHandler implements az0.g_2 {

  /**
   * Shared instance; the int constructor only exists so this constant can be built.
   */
  public static final NoOpErrorHandler NO_OP = new NoOpErrorHandler(0);

  private NoOpErrorHandler() {}

  @Override
  public void onSchedule(Exception e) {}

  public NoOpErrorHandler(int i) {}
}
