package com.google.android.libraries.navigation.internal.voice2;

import com.google.android.libraries.navigation.internal.voice2.d_2;

/** Source of voice prompt state such as the mute mode. */
public interface TrafficSource {

  /** Interface used to receive callbacks from an associated TrafficSource. */
  interface StateCallback {
    /** Called when there are state updates (eg: mute mode). */
    void onStateChanged();
  }

  /** Adds a callback for state updates from this TrafficSource. */
  void addCallback(StateCallback callback);

  /** Sets the current mute mode. */
  void setMuteMode(MuteMode mode);

  /** Returns the current mute mode. */
  MuteMode getMuteMode();

  void setDucking(boolean ducking);

  /**
   * Takes the same prompt source type that AudioFocusController receives when asked for focus.
   */
  boolean requestState(d_2 source);
}
