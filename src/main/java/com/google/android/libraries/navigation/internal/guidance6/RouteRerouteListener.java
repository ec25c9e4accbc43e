/*
 * NavStateListener subtype receiving the changed NavigationRoute together with a boolean flag.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

public interface RouteRerouteListener extends NavStateListener {
   void onRouteChanged(NavigationRoute route, boolean flag);
}
