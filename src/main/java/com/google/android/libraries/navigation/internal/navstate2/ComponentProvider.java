/*
 * Supplies the CameraHelper and Receiver that DefaultTripFactory attaches to every binding.
 */
package com.google.android.libraries.navigation.internal.navstate2;

public interface ComponentProvider {
   CameraHelper getConfig();

   Receiver getCallback();
}
