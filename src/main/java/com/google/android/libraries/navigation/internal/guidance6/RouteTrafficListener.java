/*
 * NavStateListener subtype that receives a RerouteReason when the status changes.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public interface RouteTrafficListener extends NavStateListener {
   void onStatusChanged(RerouteReason reason);
}
