/*
 * NavStateListener subtype told of each updated NavigationRoute.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

public interface RouteChangeListener extends NavStateListener {
   void onRouteUpdated(NavigationRoute route);
}
