/*
 * Supplies empty defaults for the lifecycle and save/restore callbacks, so subclasses override
 * only what they need. onStart and onStop toggle the shared active flag, and onStart also drops
 * the session state. isEnabled and the ViewBase operations are left to subclasses. A
 * following-mode status is built once when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatus;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStatusBuilder;
import com.google.android.libraries.navigation.internal.navstatus.StepType;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.session.SessionHelper;

/** Base controller with default lifecycle handling. */
public abstract class BaseController<S extends NavigationSession, T extends SessionHelper<S, T>>
    implements Lifecycle2, ViewBase {
  /** Default status in following mode. */
  public static final NavigationStatus DEFAULT_OPTIONS;

  static {
    // Built once at class initialization with step type FOLLOWING and no details, so every
    // controller shares the same status instance.
    NavigationStatusBuilder builder = new NavigationStatusBuilder<>();
    builder.stepType = StepType.FOLLOWING;
    builder.details = null;
    DEFAULT_OPTIONS = builder.build();
  }

  @Override
  public void onDestroy() {};

  @Override
  public void onSaveState(Bundle outState) {}

  @Override
  public void onStop() {
    active = true;
  }

  @Override
  public void onStart() {
    state = null;
    active = false;
  }

  @Override
  public void onRestoreState(Bundle original) {}

  @Override
  public void onConfigurationChanged(Configuration newConfig) {}

  protected abstract boolean isEnabled();

  /** The current navigation session state, cleared by {@link #onStart}. */
  public S state;

  /** Set by {@link #onStop}, cleared by {@link #onStart}. */
  public boolean active;

  public final T helper;

  /**
   * Stores only the helper, which stays fixed for the controller's lifetime.
   */
  public BaseController(T helper, NavState configuration) {
    this.helper = helper;
  }
}
