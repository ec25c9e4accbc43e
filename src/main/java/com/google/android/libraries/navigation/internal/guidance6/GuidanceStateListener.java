/*
 * ClockSource.Listener subtype with a callback for when guidance stops.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public interface GuidanceStateListener extends ClockSource.Listener {
   void onGuidanceStopped();
}
