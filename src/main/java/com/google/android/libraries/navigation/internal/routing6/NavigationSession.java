package com.google.android.libraries.navigation.internal.routing6;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.eventparams.EventParamsFactory;

/** Interface to transition the NavigationSession to various states. */
public interface NavigationSession {

  /** Starts navigation. */
  public void start();

  /**
   * Handles an intent.
   *
   * @param context helps in parsing the intent
   * @param message the intent to handle
   */
  public void onIntent(EventParamsFactory context, Intent message);

  /** Stops navigation. */
  void stop();

  /** Pauses navigation. */
  public void pause();

  /** Resumes navigation. */
  public void resume();

  /** Finishes the session. */
  public void finish();

  /** Check if the {@link NavigationSession} is still active. */
  public boolean isActive();
}
