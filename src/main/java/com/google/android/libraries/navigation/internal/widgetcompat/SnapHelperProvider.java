package com.google.android.libraries.navigation.internal.widgetcompat;

import androidx.recyclerview.widget.SnapHelper;

/** Represents something that provides us with a snap helper. */
public interface SnapHelperProvider {
  /** Gets the snap helper. */
  SnapHelper getSnapHelper();
}
