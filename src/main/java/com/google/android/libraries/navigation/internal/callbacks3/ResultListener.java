/*
 * Declares a one-method callback that is handed a RouteGuiderWrapper connection as its result.
 */
package com.google.android.libraries.navigation.internal.callbacks3;

import com.google.android.libraries.navigation.internal.locationupdate.RouteGuiderWrapper;

public interface ResultListener {
  public abstract void onResult(RouteGuiderWrapper connection);
}
