/*
 * NavStateListener subtype with a no-argument callback for route requests.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public interface RouteRequestListener extends NavStateListener {
   void onRouteRequested();
}
