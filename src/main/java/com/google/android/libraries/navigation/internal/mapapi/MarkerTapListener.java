package com.google.android.libraries.navigation.internal.mapapi;

import com.google.android.libraries.navigation.internal.styling.MapType2;

/** Listener which can respond to marker taps. */
public interface MarkerTapListener {
  /** Respond to a tap on the marker. */
  boolean onTap(MapType2 markerData);
}
