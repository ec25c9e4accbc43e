/*
 * Handle whose open and close do nothing, so isOpen always returns false.
 */
package com.google.android.libraries.navigation.internal.render2;

/** An empty handle. */
final class NoOpHandle implements Handle {
  @Override
  public final void close() {}

  @Override
  public final void open() {}

  @Override
  public final boolean isOpen() {
    return false;
  }
}
