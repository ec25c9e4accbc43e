package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.ui.ViewContext;

/**
 * An object that holds the View associated with a Presenter.
 */
public interface ViewHost extends ViewContext {
  /**
   * Releases the held view. The presenter clears its own reference separately in onDestroy.
   */
  public void release();
}
