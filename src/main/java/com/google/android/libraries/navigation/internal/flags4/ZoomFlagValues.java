/*
 * Single boolean query that AccessibilityFlags.isZoomFlagEnabled reaches through a cast.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface ZoomFlagValues {

  boolean isZoomFlagEnabled();

}
