/*
 * NavStateListener subtype fed progress as a NavigationRoute paired with a LocationUpdate2.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;

public interface RouteStepListener extends NavStateListener {
   void onProgress(NavigationRoute route, LocationUpdate2 update);
}
