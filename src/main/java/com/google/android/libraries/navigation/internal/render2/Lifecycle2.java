package com.google.android.libraries.navigation.internal.render2;

/**
 * Something that can be started and stopped.
 */
public interface Lifecycle2 {
  void start();

  boolean isActive();

  void stop();
}
