/*
 * Reports navigation as ongoing when a ClockSource's mode is anything but OFF.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public final class GuidanceStates {
   public static boolean isNavigating(ClockSource clockSource) {
      return clockSource.getMode() != ClockSource.GuidanceMode.OFF;
   }
}
