/*
 * Keeps a view host and a threaded model for a presenter. All lifecycle callbacks are empty for
 * subclasses to override, except onDestroy, which drops the view host so that getPresenter stops
 * returning it.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * Base presenter that holds a view host and a threaded model.
 */
public abstract class BasePresenter implements ModelObserver {

  private ViewHost presenter;
  public final ThreadedModel model;

  /**
   * Valid only between construction and onDestroy; after that the field is null and goes to
   * Checks.checkNotNull.
   */
  public final ViewHost getPresenter() {
    return Checks.checkNotNull(presenter);
  }

  public BasePresenter(ViewHost presenterNonNull, ThreadedModel model) {
    presenter = presenterNonNull;
    this.model = model;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void onDestroy() {
    presenter = null;
  }
}
