package com.google.android.libraries.navigation.internal.viewmodel;

import android.content.res.Configuration;
import android.os.Bundle;

/** Defines a controller that reacts to lifecycle events. */
public interface Lifecycle2 {
  void onConfigurationChanged(Configuration newConfig);

  void onRestoreState(Bundle savedInstanceState);

  void onDestroy();

  void onSaveState(Bundle outputState);

  /**
   * BaseController sets its active flag in onStop, and clears it together with the session state
   * in onStart.
   */
  void onStop();

  void onStart();
}
