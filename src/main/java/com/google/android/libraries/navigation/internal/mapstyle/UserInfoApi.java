package com.google.android.libraries.navigation.internal.mapstyle;

/**
 * The callback overloads run the Runnable in place of a return value; pivots is passed through
 * unchanged.
 */
public interface UserInfoApi {
  void start(int pivots);

  /** As {@link #start(int)}, with a callback. */
  void start(int pivots, Runnable onNoError);

  void select(String value);

  /** Gets a snapshot of the current state. */
  TimeProvider getTimeProvider();

  void stop(int pivots);

  /** As {@link #stop(int)}, with a callback. */
  void stop(int pivots, Runnable onNoError);

  boolean isSelected(String tag);

  void reset();
}
