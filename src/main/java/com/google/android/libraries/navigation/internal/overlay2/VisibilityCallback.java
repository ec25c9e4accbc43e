/*
 * Two no-argument callbacks, one for being shown and one for being hidden.
 */
package com.google.android.libraries.navigation.internal.overlay2;

public interface VisibilityCallback {
  public void onShow();
  public void onHide();
}
