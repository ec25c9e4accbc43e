package com.google.android.libraries.navigation.internal.routing6;

/** Interface for being notified of a cancel event. */
public interface CancelListener {

   /** A cancel event. */
   void onCancel();
}
