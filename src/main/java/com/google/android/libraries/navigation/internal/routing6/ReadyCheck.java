package com.google.android.libraries.navigation.internal.routing6;

/** An object that can be "ready" to do a job yet. */
public interface ReadyCheck {

  /** Whether it's ready to do its job. */
  boolean isReady();
}
