/*
 * Decides whether a um.g_2 route state has a message and which resource id to show for it.
 * messageIdFor tests the same conditions as hasMessage in a fixed priority order, and
 * isHiddenMessage supplies the shared hidden-message test; callers should check hasMessage before
 * asking for an id.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import com.google.android.libraries.navigation.internal.util.m_2;

/** Static utility methods for route-following-related classes. */
public final class RouteUtil {

  /**
   * Returns whether the current {@link com.google.android.libraries.navigation.internal.um.g_2}
   * contains a message to display.
   */
  public static boolean hasMessage(com.google.android.libraries.navigation.internal.um.g_2 routeState) {
    return routeState.f
        || routeState.e()
        || routeState.d()
        || RouteUtil.isHiddenMessage(routeState);
  }

  /** Returns the message id to display. */
  public static int messageIdFor(com.google.android.libraries.navigation.internal.um.g_2 routeState) {
    // Order matters when several flags hold: e() wins over d(), d() over the hidden case, and
    // field f comes last; under e(), f() picks fk.g_2.m over fk.g_2.b.
    if (routeState.e()) {
      return routeState.f()
          ? com.google.android.libraries.navigation.internal.fk.g_2.m
          : com.google.android.libraries.navigation.internal.fk.g_2.b;
    } else if (routeState.d()) {
      return com.google.android.libraries.navigation.internal.fk.g_2.k;
    } else if (isHiddenMessage(routeState)) {
      return com.google.android.libraries.navigation.internal.fh.d_2.b;
    } else if (routeState.f) {
      return com.google.android.libraries.navigation.internal.fk.g_2.m;
    } else {
      // Reached only when hasMessage would return false; m_2.b is called and -1 is returned
      // instead of an id.
      m_2.b("Calling getMessageId() when there is no message to display");
      return -1;
    }
  }

  private static boolean isHiddenMessage(com.google.android.libraries.navigation.internal.um.g_2 routeState) {
    boolean hidden;
    // Hidden when d is false and i.c().a.g is set; otherwise hidden only when g and e are both
    // false and i.c().b is null.
    if (!routeState.d && routeState.i.c().a.g) {
      hidden = true;
    } else {
      hidden = !routeState.g && routeState.i.c().b == null && !routeState.e;
    }
    return hidden;
  }
}
