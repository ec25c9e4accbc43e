package com.google.android.libraries.navigation.internal.routing6;

/** Interface for being notified of a reset event. */
public interface ResetListener {

   /** A reset event. */
   void onReset();
}
