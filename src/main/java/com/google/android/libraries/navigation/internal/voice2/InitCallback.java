package com.google.android.libraries.navigation.internal.voice2;

/** Callback passed to {@link ClientFactory}. */
public interface InitCallback {
  /**
   * The same callback type is passed to both ClientFactory methods.
   */
  void onVolumeChanged(int percent);
}
