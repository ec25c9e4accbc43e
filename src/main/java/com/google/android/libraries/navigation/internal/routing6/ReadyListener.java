package com.google.android.libraries.navigation.internal.routing6;

/** Interface for getting notified that the router is ready for something. */
public interface ReadyListener {

  /** Called when the router is ready for a particular operation. */
  void onReady();
}
