package com.google.android.libraries.navigation.internal.routing6;

/** A listener for lifecycle events. */
public interface LifecycleListener {
   /**
    * Called when the owner resumes.
    */
   void onResume();

   /**
    * Called when the owner pauses.
    */
   void onPause();
}
