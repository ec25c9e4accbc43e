/*
 * NavStateListener subtype notified with the NavigationRoute that was removed.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

public interface RouteEventListener extends NavStateListener {
   void onRouteRemoved(NavigationRoute route);
}
