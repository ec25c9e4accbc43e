package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.header.HeaderState;

/**
 * A view that is updated when the model state changes.
 */
public interface ModelObserver extends Lifecycle2 {

  /** Called when the contents of the view needs to be updated */
  void onStateChanged(HeaderState state, HeaderState delta);
}
