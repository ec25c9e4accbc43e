/*
 * NavStateListener subtype with callbacks for start and stop.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public interface LifecycleListener extends NavStateListener {
   void onStart();

   void onStop();
}
