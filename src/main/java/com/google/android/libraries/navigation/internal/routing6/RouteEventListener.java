package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.routestate.RouteState;

/**
 * Interface for listener subscription to Route events.
 *
 * <p>Objects that implement this interface can be registered with a RouteSession.
 */
public interface RouteEventListener {
   /**
    * Called with the new route state each time a route event is fired.
    */
   public void onEvent(RouteState route);
}
