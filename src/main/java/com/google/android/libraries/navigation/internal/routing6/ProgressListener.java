package com.google.android.libraries.navigation.internal.routing6;

/** Interface for listener subscription to progress on a route planning request. */
public interface ProgressListener {

  /** Progress has started on my request. */
  public void onProgressStart();

  /** Progress has ended on my request. */
  public void onProgressStop();
}
