/*
 * NavStateListener subtype receiving a NavigationRoute, its RouteChangeType and a boolean flag on
 * each reroute.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

public interface RouteGuidanceListener extends NavStateListener {
   void onReroute(NavigationRoute route, RouteChangeType changeType, boolean flag);
}
