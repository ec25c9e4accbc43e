package com.google.android.libraries.navigation.internal.render2;

/** A lifecycle that does nothing and is never active. */
final class NoOpLifecycle implements Lifecycle2 {
  @Override
  public final void start() {}

  @Override
  public final void stop() {}

  @Override
  public final boolean isActive() {
    return false;
  }
}
