package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.routing4.Origin;

/**
 * A view model that can be given an origin.
 */
public interface ThreadedModel extends ViewBase {

  /**
   * Sets the origin the model uses as its thread policy.
   */
  public void setThreadPolicy(Origin threadPolicy);
}
