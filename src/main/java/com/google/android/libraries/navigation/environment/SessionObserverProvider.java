/*
 * Supplies a SessionObserver: every a() call creates a new DefaultSessionObserver and returns it
 * through k_2.b, keeping no state.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.session.SessionObserver;

public final class SessionObserverProvider implements g_2 {
  private static SessionObserver provide() {
    return k_2.b(new DefaultSessionObserver());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
