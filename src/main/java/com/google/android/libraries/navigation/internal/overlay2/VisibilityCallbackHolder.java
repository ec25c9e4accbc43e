/*
 * Exposes one VisibilityCallback; ViewBinder declares the same accessor.
 */
package com.google.android.libraries.navigation.internal.overlay2;

public interface VisibilityCallbackHolder {
  public VisibilityCallback getVisibilityCallback();
}
