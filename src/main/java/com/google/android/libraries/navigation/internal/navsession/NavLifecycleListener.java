package com.google.android.libraries.navigation.internal.navsession;

/** Allows listening for lifecycle events of a navigation session. */
public interface NavLifecycleListener {

  /** Called when navigation is initialized. */
  void onNavigationStart();

  /** Called when navigation is no longer active. */
  void onNavigationStop();
}
