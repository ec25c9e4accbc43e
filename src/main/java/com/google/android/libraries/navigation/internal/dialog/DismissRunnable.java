/*
 * Lets code that holds only a Runnable close a DialogPresenter's dialog, which dismissDialog skips
 * when none is showing.
 */
package com.google.android.libraries.navigation.internal.dialog;

/** Runnable for dismissing the presenter's dialog. */
final class DismissRunnable implements Runnable {
  private final DialogPresenter presenter;

  @Override
  public void run() {
    presenter.dismissDialog();
  }

  DismissRunnable(DialogPresenter presenter) {
    this.presenter = presenter;
  }
}
