package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.routing4.Stop;

/** Interface to get notified when the route state changes. */
public interface RouteStateListener {
   /**
    * Called when the state of the route has been updated.
    *
    * @param activeStop the stop the change refers to.
    * @param navigating the flag passed along with the change.
    */
   void onStateChanged(Stop activeStop, boolean navigating);
}
