/*
 * Implements Listener with an empty onEvent, backing the shared Listener.NO_OP instance.
 */
package com.google.android.libraries.navigation.internal.callback;

final class NoOpListener implements Listener {
  @Override
  public final void onEvent() {}
}
