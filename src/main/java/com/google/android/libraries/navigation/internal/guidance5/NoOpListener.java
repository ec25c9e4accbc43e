/*
 * Listener that ignores every callback; its shared INSTANCE is what NavigationSession passes to
 * its base class.
 */
package com.google.android.libraries.navigation.internal.guidance5;

public final class NoOpListener implements com.google.android.libraries.navigation.internal.fd.e_2 {

  public static final NoOpListener INSTANCE = new NoOpListener(0);

  private NoOpListener() {}

  @Override
  public void a(boolean motionActive) {}

  public NoOpListener(int i) {}
}
