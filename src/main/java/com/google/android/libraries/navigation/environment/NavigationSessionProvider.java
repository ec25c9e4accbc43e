/*
 * Supplies a NavigationSession: every a() call creates a new DefaultNavigationSession and returns
 * it through k_2.b, so no instance is shared through this class.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.session.NavigationSession;

public final class NavigationSessionProvider implements g_2 {
  private static NavigationSession provide() {
    return k_2.b(new DefaultNavigationSession());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
