package com.google.android.libraries.navigation.internal.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The delegate that receives the lifecycle events forwarded by
 * {@link com.google.android.libraries.navigation.internal.lifecycle.LifecycleHost}.
 */
public interface LifecycleDelegate {

  /** Resumes the delegate. */
  void resume();

  /** Stops the delegate. */
  void stop();

  /** Pauses the delegate. */
  void pause();

  /** Destroys the delegate. */
  void destroy();

  /**
   * Saves state from the view into the given Bundle.
   *
   * @param savedState the bundle into which to add state.
   */
  void saveState(Bundle savedState);

  /** Creates the delegate with the given saved state. */
  void create(@Nullable Bundle savedInstanceState);

  /** Destroys the delegate view. */
  void destroyView();

  /** Creates and returns the view that will be added to the caller's view hierarchy. */
  View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState);

  /** Suspends the delegate. */
  void suspend();

  /** Starts the delegate. */
  void start();

  /** Attaches the delegate to the given activity. */
  void attach(Activity activity, Bundle bundle, @Nullable Bundle savedInstanceState);
}
