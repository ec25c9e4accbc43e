package com.google.android.libraries.navigation.internal.routing6;

/** Interface for listener subscription to the begin and end of a route planning request. */
public interface CompletionListener {

  /** Called when an attempt to plan a route begins. */
  public void onBegin();

  /** Called when an attempt to plan a route ends. */
  public void onEnd();
}
